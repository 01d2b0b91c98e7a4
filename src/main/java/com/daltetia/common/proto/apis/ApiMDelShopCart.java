/*
 * Builds the MDelShopCart request from one ids string and sends it through ApiManager in load().
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMDelShopCart extends ApiUpdate {
	/**
	 * ids goes into its single pair unchanged, and this class does no formatting of it.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, String ids) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MDelShopCart", new String[][] {
				new String[] { "ids", ids }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String ids) {
		// Load receives a one-element array, so this request is sent on its own.
		UpdateOne updateOne = get(context, object, funname, ids);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
