/*
 * Builds the MCatchGoodsCoupon request from a goods id, a quantity and a guige pair, and load()
 * sends it through ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMCatchGoodsCoupon extends ApiUpdate {
	/**
	 * Parameters come as guigeId then guige, the reverse of ApiMAddShopCart, and the pair array
	 * keeps this order too.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, String goodsId, Double num, String guigeId, String guige) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MCatchGoodsCoupon", new String[][] {
				new String[] { "goodsId", goodsId },
				new String[] { "num", Util.number2String(num) },
				new String[] { "guigeId", guigeId },
				new String[] { "guige", guige }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String goodsId, Double num, String guigeId, String guige) {
		// get runs before Load so that Load reads the context and parent stored by this call.
		UpdateOne updateOne = get(context, object, funname, goodsId, num, guigeId, guige);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
