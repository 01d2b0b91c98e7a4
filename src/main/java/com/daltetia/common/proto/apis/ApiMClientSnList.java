/*
 * Builds MClientSnList requests either with one parent pair taken from mparent or with an empty
 * pair array. get stores the method name, context and parent and returns initUpdateOne's result,
 * load sends it through ApiManager.Load with the stored context and parent, and set calls get with
 * nulls and returns this.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMClientSnList extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, String mparent) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MClientSnList", new String[][] { 
				new String[] { "parent" , mparent } 	
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String mparent) {
		// The Load call depends on get having stored this call's context and parent, because it
		// reads them back through the getters.
		UpdateOne updateOne = get(context, object, funname, mparent);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne }); 
		return updateOne;
	}

	public ApiMClientSnList set(String mparent) {
		get(null, null, null, mparent);
		return this;
	}	
	/**
	 * The no-argument form sends an empty array instead of a parent pair with a null value, so
	 * choosing an overload decides whether the key parent appears at all.
	 */
	public UpdateOne get(final Context context, final Object object, String funname) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MClientSnList", new String[][] { 	});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname) {
		UpdateOne updateOne = get(context, object, funname);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne }); 
		return updateOne;
	}

	public ApiMClientSnList set() {
		get(null, null, null);
		return this;
	}	
}
