/*
 * Builds the "MUserLevelList" request, sending the mid argument under the key "id"; get stores
 * method, context and parent first, and set calls get with nulls and returns this for chaining.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUserLevelList extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MUserLevelList", new String[][]{ { "id", mid } });
		return initUpdateOne(one);
	}

	public ApiMUserLevelList set(String mid) {
		get(null, null, null, mid);
		return this;
	}

}
