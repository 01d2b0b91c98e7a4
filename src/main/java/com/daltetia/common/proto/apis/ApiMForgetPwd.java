/*
 * Builds the MForgetPwd request from a mobile number, a code and a password, and load() sends it
 * through ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMForgetPwd extends ApiUpdate {
	/**
	 * All three values are Strings and go into the pairs unchanged, in the order mobile, code,
	 * password.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, String mobile, String code, String password) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MForgetPwd", new String[][] {
				new String[] { "mobile", mobile },
				new String[] { "code", code },
				new String[] { "password", password }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String mobile, String code, String password) {
		// Runs get first so that Load uses the context and parent just stored.
		UpdateOne updateOne = get(context, object, funname, mobile, code, password);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
