/*
 * Builds an "MShopCartList" request that carries no parameters, as the empty pair array shows, and
 * load sends it through ApiManager.Load. load passes on the context and parent that get gave to
 * the instance, so get has to run before the Load call.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMShopCartList extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MShopCartList", new String[][] { });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname) {
		UpdateOne updateOne = get(context, object, funname);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
