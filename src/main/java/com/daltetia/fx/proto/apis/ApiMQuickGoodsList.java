/*
 * Builds the "MQuickGoodsList" request with one "type" parameter passed through unchanged; get
 * stores method, context and parent first, and set calls get with nulls and returns this for
 * chaining.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMQuickGoodsList extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, String type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MQuickGoodsList", new String[][]{ { "type", type } });
		return initUpdateOne(one);
	}

	public ApiMQuickGoodsList set(String type) {
		get(null, null, null, type);
		return this;
	}

}
