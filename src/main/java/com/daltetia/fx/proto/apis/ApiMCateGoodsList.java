/*
 * Wraps an "MCateGoodsList" request keyed by one "id" parameter. get prepares it and records the
 * caller's method, context and parent, load also sends it via ApiManager.Load, and set prepares it
 * with all three left null and returns this for chaining.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMCateGoodsList extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MCateGoodsList", new String[][]{ { "id", mid } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String mid) {
		UpdateOne one = get(context, parent,method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMCateGoodsList set(String mid) {
		get(null, null,null, mid);
		return this;
	}
	
}
