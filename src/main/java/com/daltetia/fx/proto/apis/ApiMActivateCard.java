/*
 * Prepares an "MActivateCard" request whose only parameter is the exchange code. get records
 * method, context and parent on this object before wrapping the request, and load relies on that
 * order when it reads them back for ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMActivateCard extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String exchangeCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MActivateCard", new String[][]{ { "exchangeCode", exchangeCode } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String exchangeCode) {
		UpdateOne one = get(context, parent,method, exchangeCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	/**
	 * Chaining form: get runs with null method, context and parent, its returned UpdateOne is
	 * discarded, and the caller gets this object back.
	 */
	public ApiMActivateCard set(String exchangeCode) {
		get(null, null,null, exchangeCode);
		return this;
	}
	
}
