/*
 * Prepares an "MDaySaleGoodsList" request filtered by a single "cateCode" pair. get must run
 * before the ApiManager.Load call in load, because load reads context and parent back from this
 * object through getContext and getParent rather than from its own arguments.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMDaySaleGoodsList extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String cateCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MDaySaleGoodsList", new String[][]{ { "cateCode", cateCode } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String cateCode) {
		UpdateOne one = get(context, parent,method, cateCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMDaySaleGoodsList set(String cateCode) {
		get(null, null,null, cateCode);
		return this;
	}
	
}
