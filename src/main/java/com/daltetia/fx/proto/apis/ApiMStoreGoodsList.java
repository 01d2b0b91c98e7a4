/*
 * Builds two forms of the "MStoreGoodsList" request. The full form has "id", "type", "cateCode",
 * "sortOrder" and "keyword" pairs, and the short form has only "id" and "type". Every get records
 * method, context and parent on this object before initUpdateOne, and load reads them back through
 * getContext and getParent when it calls ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMStoreGoodsList extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String mid,Double type,String cateCode,Double sortOrder,String keyword) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// type and sortOrder are Doubles and go through Util.number2String; the three string
		// values are passed as given, in the order id, type, cateCode, sortOrder, keyword.
		UpdateOne one = new UpdateOne("MStoreGoodsList", new String[][]{ { "id", mid }, { "type", Util.number2String(type) }, { "cateCode", cateCode }, { "sortOrder", Util.number2String(sortOrder) }, { "keyword", keyword } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String mid,Double type,String cateCode,Double sortOrder,String keyword) {
		UpdateOne one = get(context, parent,method, mid,type,cateCode,sortOrder,keyword);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMStoreGoodsList set(String mid,Double type,String cateCode,Double sortOrder,String keyword) {
		get(null, null,null, mid,type,cateCode,sortOrder,keyword);
		return this;
	}
	

	public UpdateOne get(final Context context, final Object parent, String method,
			String mid,Double type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// The short form leaves out "cateCode", "sortOrder" and "keyword" altogether. For example,
		// set(mid, 1.0) builds two pairs, while the full set builds five.
		UpdateOne one = new UpdateOne("MStoreGoodsList", new String[][]{ { "id", mid }, { "type", Util.number2String(type) } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String mid,Double type) {
		UpdateOne one = get(context, parent,method, mid,type);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMStoreGoodsList set(String mid,Double type) {
		get(null, null,null, mid,type);
		return this;
	}
}
