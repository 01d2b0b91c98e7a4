/*
 * Prepares the MAddOrder request, whose body is an MCartToOrderList object instead of key/value
 * pairs. load() sends it through ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.daltetia.common.proto.MCartToOrderList;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMAddOrder extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, MCartToOrderList orders) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// The empty pair array leaves the orders object as the only payload of this request.
		UpdateOne updateOne = new UpdateOne("MAddOrder", new String[][] { }, orders);
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, MCartToOrderList orders) {
		// get has to run first, because Load reads the context and parent that get stored on this
		// instance.
		UpdateOne updateOne = get(context, object, funname, orders);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
