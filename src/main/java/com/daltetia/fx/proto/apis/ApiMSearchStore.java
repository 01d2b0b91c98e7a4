/*
 * Builds the "MSearchStore" request with one "keyword" parameter passed through unchanged; get
 * stores method, context and parent first, and set calls get with nulls and returns this for
 * chaining.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMSearchStore extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, String keyword) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MSearchStore", new String[][]{ { "keyword", keyword } });
		return initUpdateOne(one);
	}

	public ApiMSearchStore set(String keyword) {
		get(null, null, null, keyword);
		return this;
	}

}
