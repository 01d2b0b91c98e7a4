/*
 * Prepares an "MShopCategoryList" request with "lat" and "lng" pairs, both passed as strings
 * unchanged. get records method, context and parent before initUpdateOne; load depends on that
 * order because it reads context and parent back from this object for ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMShopCategoryList extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String lat,String lng) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MShopCategoryList", new String[][]{ { "lat", lat }, { "lng", lng } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String lat,String lng) {
		UpdateOne one = get(context, parent,method, lat,lng);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMShopCategoryList set(String lat,String lng) {
		get(null, null,null, lat,lng);
		return this;
	}
	
}
