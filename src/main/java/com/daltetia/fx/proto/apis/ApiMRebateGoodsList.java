/*
 * Builds the "MRebateGoodsList" request: after storing method, context and parent, get turns the
 * Double sortType into the single "sortType" parameter with Util.number2String, and set calls get
 * with nulls and returns this.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMRebateGoodsList extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, Double sortType) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MRebateGoodsList", new String[][]{
				{ "sortType", Util.number2String(sortType) }
		});
		return initUpdateOne(one);
	}

	public ApiMRebateGoodsList set(Double sortType) {
		get(null, null, null, sortType);
		return this;
	}

}
