/*
 * Builds two overloads of the "MNearStoreList" request, each with a numeric "sortType" and the
 * strings "lat" and "lng"; the longer form adds a "cateCode" pair. Every get stores method,
 * context and parent on this object before initUpdateOne. Every load reads them back through
 * getContext and getParent and hands a one-element array to ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMNearStoreList extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			Double sortType,String lat,String lng,String cateCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// sortType is a Double and is converted with Util.number2String; the pairs keep the order
		// sortType, lat, lng, cateCode.
		UpdateOne one = new UpdateOne("MNearStoreList", new String[][]{ { "sortType", Util.number2String(sortType) }, { "lat", lat }, { "lng", lng }, { "cateCode", cateCode } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			Double sortType,String lat,String lng,String cateCode) {
		UpdateOne one = get(context, parent,method, sortType,lat,lng,cateCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMNearStoreList set(Double sortType,String lat,String lng,String cateCode) {
		get(null, null,null, sortType,lat,lng,cateCode);
		return this;
	}
	

	public UpdateOne get(final Context context, final Object parent, String method,
			Double sortType,String lat,String lng) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// This form leaves out the "cateCode" pair entirely instead of sending it empty. For
		// example, set(1.0, lat, lng) builds three pairs, while set(1.0, lat, lng, code) builds
		// four.
		UpdateOne one = new UpdateOne("MNearStoreList", new String[][]{ { "sortType", Util.number2String(sortType) }, { "lat", lat }, { "lng", lng } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			Double sortType, String lat, String lng) {
		UpdateOne one = get(context, parent,method, sortType, lat,lng);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMNearStoreList set(Double sortType,String lat,String lng) {
		get(null, null,null, sortType,lat,lng);
		return this;
	}
}
