/*
 * Builds the "MVipActList" request, which takes no parameters: get stores method, context and
 * parent and wraps an empty UpdateOne, and set calls get with nulls and returns this.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMVipActList extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MVipActList", new String[][]{ });
		return initUpdateOne(one);
	}

	public ApiMVipActList set() {
		get(null, null, null);
		return this;
	}

}
