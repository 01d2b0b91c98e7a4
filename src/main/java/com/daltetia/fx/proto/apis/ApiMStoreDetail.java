/*
 * Builds and sends the "MStoreDetail" request; the mid argument is sent under the key "id". get
 * stores method, context and parent, and load calls get first, then passes that context and parent
 * to ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMStoreDetail extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MStoreDetail", new String[][]{ { "id", mid } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method, String mid) {
		UpdateOne one = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}

}
