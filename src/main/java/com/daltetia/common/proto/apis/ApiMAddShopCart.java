/*
 * Builds the MAddShopCart request from a goods id, a quantity and two guige values, and load()
 * sends it straight away through ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMAddShopCart extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, String goodsId, Double num,
			String guige, String guigeId) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// Each pair is a key and a String value, so the Double num goes through
		// Util.number2String. The order of the pairs follows the parameter list.
		UpdateOne updateOne = new UpdateOne("MAddShopCart", new String[][] {
				new String[] { "goodsId", goodsId },
				new String[] { "num", Util.number2String(num) },
				new String[] { "guige", guige },
				new String[] { "guigeId", guigeId }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String goodsId, Double num,
			String guige, String guigeId) {
		// Calls get before Load so that getContext() and getParent() return the values just set
		// here.
		UpdateOne updateOne = get(context, object, funname, goodsId, num, guige, guigeId);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
