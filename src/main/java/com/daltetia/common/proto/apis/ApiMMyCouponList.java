/*
 * Prepares the MMyCouponList request for a numeric type, through get or through the chaining
 * set().
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMMyCouponList extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, Double type) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// The Double type is turned into text by Util.number2String because every pair value is a
		// String.
		UpdateOne updateOne = new UpdateOne("MMyCouponList", new String[][] {
				new String[] { "type", Util.number2String(type) }
		});
		return initUpdateOne(updateOne);
	}

	/**
	 * Passes nulls for context, parent and method name and keeps only the type parameter.
	 */
	public ApiMMyCouponList set(Double type) {
		get(null, null, null, type);
		return this;
	}
}
