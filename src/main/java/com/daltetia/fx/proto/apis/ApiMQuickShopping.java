/*
 * Builds and sends the "MQuickShopping" request, which takes no parameters: get stores method,
 * context and parent and wraps an empty UpdateOne, and load calls get first so ApiManager.Load
 * receives the context and parent just stored.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMQuickShopping extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MQuickShopping", new String[][]{ });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method) {
		UpdateOne one = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}

}
