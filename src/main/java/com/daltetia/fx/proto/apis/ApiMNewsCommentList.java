/*
 * Prepares an "MNewsCommentList" request with a single "id" pair. get overwrites the method,
 * context and parent held on this object each time it runs, so a shared instance keeps only the
 * latest caller's values; load sends the request through ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMNewsCommentList extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MNewsCommentList", new String[][]{ { "id", mid } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String mid) {
		UpdateOne one = get(context, parent,method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMNewsCommentList set(String mid) {
		get(null, null,null, mid);
		return this;
	}
	
}
