/*
 * Builds requests for MClientCategoryEdit in two forms: one with type, code, title and sortOrder,
 * and one with type only. Each get stores the method name, context and parent on this object,
 * packs the parameters into an UpdateOne as name/value string pairs and returns what initUpdateOne
 * gives back. load then sends that single UpdateOne through ApiManager.Load, and set runs get with
 * a null context, parent and method name.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMClientCategoryEdit extends ApiUpdate {
	/**
	 * Util.number2String turns the Double arguments into strings, while code and title go in
	 * unchanged; a null string is kept in its pair as null and the pairs keep this order.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, Double type, String code, String title, Double sortOrder) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MClientCategoryEdit", new String[][] { 
				new String[] { "type" , Util.number2String(type) } 	,
				new String[] { "code" , code } 	,
				new String[] { "title" , title } 	,
				new String[] { "sortOrder" , Util.number2String(sortOrder) } 	
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, Double type, String code, String title, Double sortOrder) {
		UpdateOne updateOne = get(context, object, funname, type, code, title, sortOrder);
		// Reads the context and parent back with getContext and getParent instead of using its
		// arguments, so it relies on get having just stored them.
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne }); 
		return updateOne;
	}

	/**
	 * Passes nulls to setMethod, setContext and setParent and does not keep the UpdateOne from
	 * get; returns this instance for chaining.
	 */
	public ApiMClientCategoryEdit set(Double type, String code, String title, Double sortOrder) {
		get(null, null, null, type, code, title, sortOrder);
		return this;
	}	
	/**
	 * Follows the same steps as the four-field get but builds only the type pair.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, Double type) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MClientCategoryEdit", new String[][] { 
				new String[] { "type" , Util.number2String(type) } 	
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, Double type) {
		UpdateOne updateOne = get(context, object, funname, type);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne }); 
		return updateOne;
	}

	public ApiMClientCategoryEdit set(Double type) {
		get(null, null, null, type);
		return this;
	}	
}
