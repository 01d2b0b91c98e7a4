/*
 * Builds the MLogin request from phone, password, device and cid strings, and load() sends it
 * through ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMLogin extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, String phone, String password, String device, String cid) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// The four strings go into the pairs unchanged, in the order phone, password, device, cid.
		UpdateOne updateOne = new UpdateOne("MLogin", new String[][] {
				new String[] { "phone", phone },
				new String[] { "password", password },
				new String[] { "device", device },
				new String[] { "cid", cid }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String phone, String password, String device, String cid) {
		// get has to run first, since Load takes its context and parent from the fields get
		// stores.
		UpdateOne updateOne = get(context, object, funname, phone, password, device, cid);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
