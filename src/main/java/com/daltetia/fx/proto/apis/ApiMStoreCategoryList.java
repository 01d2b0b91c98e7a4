/*
 * Builds two forms of the "MStoreCategoryList" request: one with an "id" pair and one with none.
 * Each get stores method, context and parent on this object and returns the result of
 * initUpdateOne. Each load passes that result to ApiManager.Load in a one-element array, using the
 * stored context and parent.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMStoreCategoryList extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MStoreCategoryList", new String[][]{ { "id", mid } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String mid) {
		UpdateOne one = get(context, parent,method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMStoreCategoryList set(String mid) {
		get(null, null,null, mid);
		return this;
	}
	

	public UpdateOne get(final Context context, final Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// No pairs are sent here, unlike the "id" form above; set() chains this form with null
		// method, context and parent.
		UpdateOne one = new UpdateOne("MStoreCategoryList", new String[][]{  });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method) {
		UpdateOne one = get(context, parent,method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMStoreCategoryList set() {
		get(null, null,null);
		return this;
	}
	
}
