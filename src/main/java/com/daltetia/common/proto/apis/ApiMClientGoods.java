/*
 * Builds the MClientGoods request with a single pair that sends the mid argument under the key id.
 * get stores the method name, context and parent and returns initUpdateOne's result, load passes
 * that UpdateOne to ApiManager.Load with the stored context and parent, and set runs get with
 * nulls so calls can be chained.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMClientGoods extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, String mid) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MClientGoods", new String[][] { 
				new String[] { "id" , mid } 	
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String mid) {
		UpdateOne updateOne = get(context, object, funname, mid);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne }); 
		return updateOne;
	}

	public ApiMClientGoods set(String mid) {
		get(null, null, null, mid);
		return this;
	}	
}
