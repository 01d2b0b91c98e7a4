/*
 * Builds the MLotteryUserInfo request from an id plus name, phone and address strings, and load()
 * sends it through ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMLotteryUserInfo extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, String mid, String name, String phone, String address) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// mid is sent under the key id, and the other three keys match their parameter names.
		UpdateOne updateOne = new UpdateOne("MLotteryUserInfo", new String[][] {
				new String[] { "id", mid },
				new String[] { "name", name },
				new String[] { "phone", phone },
				new String[] { "address", address }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String mid, String name, String phone, String address) {
		// get has to come first, since Load takes its context and parent from the fields get has
		// just set.
		UpdateOne updateOne = get(context, object, funname, mid, name, phone, address);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
