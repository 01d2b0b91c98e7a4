/*
 * Prepares the MCreditExchangeList request, which has no parameters. It offers get and a chaining
 * set() but no load method of its own.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMCreditExchangeList extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MCreditExchangeList", new String[][] { });
		return initUpdateOne(updateOne);
	}

	/**
	 * Runs get with null context, parent and method name, then returns this for chaining.
	 */
	public ApiMCreditExchangeList set() {
		get(null, null, null);
		return this;
	}
}
