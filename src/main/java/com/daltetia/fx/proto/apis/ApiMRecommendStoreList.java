/*
 * Builds the "MRecommendStoreList" request: get stores method, context and parent, then turns the
 * Double type into the one "type" parameter with Util.number2String, and set calls get with nulls
 * and returns this.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMRecommendStoreList extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, Double type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MRecommendStoreList", new String[][]{
				{ "type", Util.number2String(type) }
		});
		return initUpdateOne(one);
	}

	public ApiMRecommendStoreList set(Double type) {
		get(null, null, null, type);
		return this;
	}

}
