/*
 * Builds and sends the "MShareGoods" request with the ids string as its one "ids" parameter; get
 * stores method, context and parent, and load calls get first, then hands that context and parent
 * to ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMShareGoods extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, String ids) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MShareGoods", new String[][]{ { "ids", ids } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method, String ids) {
		UpdateOne one = get(context, parent, method, ids);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}

}
