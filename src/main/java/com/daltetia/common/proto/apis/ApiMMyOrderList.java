/*
 * Builds the MMyOrderList request for a numeric state, and load() sends it through ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMMyOrderList extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, Double state) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// state is a Double, so it is turned into text with Util.number2String before going into
		// its pair.
		UpdateOne updateOne = new UpdateOne("MMyOrderList", new String[][] {
				new String[] { "state", Util.number2String(state) }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, Double state) {
		// get runs before Load so that Load reads the context and parent stored by this call.
		UpdateOne updateOne = get(context, object, funname, state);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
