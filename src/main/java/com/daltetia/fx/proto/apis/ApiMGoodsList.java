/*
 * Builds the "MGoodsList" request with five filter parameters, cateCode, type, sortType, keyword
 * and trademark. The two Double values pass through Util.number2String, and the strings go in
 * unchanged.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMGoodsList extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, String cateCode, Double type, Double sortType, String keyword, String trademark) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MGoodsList", new String[][]{
				{ "cateCode", cateCode },
				{ "type", Util.number2String(type) },
				{ "sortType", Util.number2String(sortType) },
				{ "keyword", keyword },
				{ "trademark", trademark }
		});
		return initUpdateOne(one);
	}

	/**
	 * Calls get with a null method, context and parent and ignores the returned UpdateOne, so
	 * callers get this object back for chaining.
	 */
	public ApiMGoodsList set(String cateCode, Double type, Double sortType, String keyword, String trademark) {
		get(null, null, null, cateCode, type, sortType, keyword, trademark);
		return this;
	}

}
