/*
 * Builds the "MEditCollect" request with type, id and op parameters, turning the two Double
 * arguments into text with Util.number2String. load calls get and then submits the request with
 * ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * type 1 goods, 2 store; op 1 adds, 2 removes.
 */
public class ApiMEditCollect extends ApiUpdate {

	/**
	 * Parameters go out in the order type, id, op, and the id value comes from mid unchanged.
	 */
	public UpdateOne get(final Context context, final Object parent, String method, Double type, String mid, Double op) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MEditCollect", new String[][]{
				{ "type", Util.number2String(type) },
				{ "id", mid },
				{ "op", Util.number2String(op) }
		});
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method, Double type, String mid, Double op) {
		UpdateOne one = get(context, parent, method, type, mid, op);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}

}
