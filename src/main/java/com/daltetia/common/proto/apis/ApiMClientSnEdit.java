/*
 * Builds MClientSnEdit requests in two forms: one with five fields and one with type only. Each
 * get stores the method name, context and parent, packs the parameters into an UpdateOne as string
 * pairs and returns initUpdateOne's result. load sends that single UpdateOne through
 * ApiManager.Load using the stored context and parent, and set calls get with a null context,
 * parent and method name and returns this.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMClientSnEdit extends ApiUpdate {
	/**
	 * Sends mid under the key id and mparent under the key parent. Util.number2String converts
	 * type and sortOrder, and the strings go in unchanged.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, Double type, String mid, String title, String mparent, Double sortOrder) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MClientSnEdit", new String[][] { 
				new String[] { "type" , Util.number2String(type) } 	,
				new String[] { "id" , mid } 	,
				new String[] { "title" , title } 	,
				new String[] { "parent" , mparent } 	,
				new String[] { "sortOrder" , Util.number2String(sortOrder) } 	
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, Double type, String mid, String title, String mparent, Double sortOrder) {
		// Depends on get storing the context and parent first, because the Load call below reads
		// them back with getContext and getParent.
		UpdateOne updateOne = get(context, object, funname, type, mid, title, mparent, sortOrder);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne }); 
		return updateOne;
	}

	/**
	 * Does not keep the UpdateOne built by get; only what get leaves on this instance remains.
	 */
	public ApiMClientSnEdit set(Double type, String mid, String title, String mparent, Double sortOrder) {
		get(null, null, null, type, mid, title, mparent, sortOrder);
		return this;
	}	
	/**
	 * Type-only form: same steps as above, with one pair.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, Double type) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MClientSnEdit", new String[][] { 
				new String[] { "type" , Util.number2String(type) } 	
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, Double type) {
		UpdateOne updateOne = get(context, object, funname, type);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne }); 
		return updateOne;
	}

	public ApiMClientSnEdit set(Double type) {
		get(null, null, null, type);
		return this;
	}	
}
