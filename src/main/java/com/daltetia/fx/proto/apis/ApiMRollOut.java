/*
 * Builds and sends the "MRollOut" request with three parameters: money, a Double converted by
 * Util.number2String, and account and name as given. get stores method, context and parent before
 * building the UpdateOne, and load calls get first so ApiManager.Load gets the context and parent
 * just stored.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMRollOut extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, Double money, String account, String name) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MRollOut", new String[][]{
				{ "money", Util.number2String(money) },
				{ "account", account },
				{ "name", name }
		});
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method, Double money, String account, String name) {
		UpdateOne one = get(context, parent, method, money, account, name);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}

}
