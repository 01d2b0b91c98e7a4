/*
 * Prepares an "MNotifyList" request whose two Double arguments, type and mode, are turned into
 * strings by Util.number2String and paired with their parameter names. Instead of a load method,
 * this class offers set, which builds the request with a null context, parent and method name and
 * returns the instance for chaining.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMNotifyList extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, Double type, Double mode) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MNotifyList", new String[][] {
				new String[] { "type", Util.number2String(type) },
				new String[] { "mode", Util.number2String(mode) }
		});
		return initUpdateOne(updateOne);
	}

	/**
	 * The UpdateOne that get returns is dropped here; only the instance comes back to the caller.
	 */
	public ApiMNotifyList set(Double type, Double mode) {
		get(null, null, null, type, mode);
		return this;
	}
}
