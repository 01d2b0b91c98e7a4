/*
 * Builds the MClientEditGoods request, which has no name/value pairs and passes the goods object
 * to the UpdateOne constructor as a third argument. get stores the method name, context and parent
 * and returns initUpdateOne's result, load sends that result through ApiManager.Load, and set
 * calls get with nulls and returns this.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMClientEditGoods extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, Object goods) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MClientEditGoods", new String[][] { 	}, goods);
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, Object goods) {
		UpdateOne updateOne = get(context, object, funname, goods);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne }); 
		return updateOne;
	}

	public ApiMClientEditGoods set(Object goods) {
		get(null, null, null, goods);
		return this;
	}	
}
