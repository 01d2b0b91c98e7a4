/*
 * Builds and sends the "MRecharge" request: get stores method, context and parent and turns the
 * Double money into the "money" parameter with Util.number2String, and load runs get first, then
 * passes the stored context and parent to ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMRecharge extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, Double money) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MRecharge", new String[][]{
				{ "money", Util.number2String(money) }
		});
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method, Double money) {
		UpdateOne one = get(context, parent, method, money);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}

}
