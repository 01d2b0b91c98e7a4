/*
 * Prepares an "MNewsList" request with one "cateId" pair, and through load sends it with
 * ApiManager.Load using the context and parent that get just stored. set calls get with null
 * method, context and parent and returns this instead of the request.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMNewsList extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String cateId) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MNewsList", new String[][]{ { "cateId", cateId } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String cateId) {
		UpdateOne one = get(context, parent,method, cateId);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMNewsList set(String cateId) {
		get(null, null,null, cateId);
		return this;
	}
	
}
