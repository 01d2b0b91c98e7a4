/*
 * Prepares or sends an "MAddNewsComment" request with two pairs, the target "id" and then the
 * comment "content". load calls get first, which stores method, context and parent on this object,
 * then passes those stored values and the request to ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMAddNewsComment extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String mid,String content) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MAddNewsComment", new String[][]{ { "id", mid }, { "content", content } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String mid,String content) {
		UpdateOne one = get(context, parent,method, mid,content);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMAddNewsComment set(String mid,String content) {
		get(null, null,null, mid,content);
		return this;
	}
	
}
