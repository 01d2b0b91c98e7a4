/*
 * Builds the MGetMobileMsg request from a mobile number and a numeric type, and load() sends it
 * through ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMGetMobileMsg extends ApiUpdate {
	/**
	 * type is a Double and goes through Util.number2String because pair values must be Strings.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, String mobile, Double type) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MGetMobileMsg", new String[][] {
				new String[] { "mobile", mobile },
				new String[] { "type", Util.number2String(type) }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String mobile, Double type) {
		// Builds the request with get, then hands that single request to Load.
		UpdateOne updateOne = get(context, object, funname, mobile, type);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
