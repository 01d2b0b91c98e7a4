/*
 * Builds the MAddSingleOrder request with eleven key/value parameters, and load() sends it through
 * ApiManager as a single request.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMAddSingleOrder extends ApiUpdate {
	/**
	 * The three Double arguments payType, num and useMoney are turned into text with
	 * Util.number2String. The other eight strings go into their pairs unchanged, in the fixed
	 * order of the array below.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, Double payType, String goodsId, Double num, String couponId, Double useMoney, String addressId, String guige, String info, String expressId, String guigeId, String time) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MAddSingleOrder", new String[][] {
				new String[] { "payType", Util.number2String(payType) },
				new String[] { "goodsId", goodsId },
				new String[] { "num", Util.number2String(num) },
				new String[] { "couponId", couponId },
				new String[] { "useMoney", Util.number2String(useMoney) },
				new String[] { "addressId", addressId },
				new String[] { "guige", guige },
				new String[] { "info", info },
				new String[] { "expressId", expressId },
				new String[] { "guigeId", guigeId },
				new String[] { "time", time }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, Double payType, String goodsId, Double num, String couponId, Double useMoney, String addressId, String guige, String info, String expressId, String guigeId, String time) {
		// Passes the arguments to get in the same order get declares them. With this many
		// neighbouring String parameters, swapping two of them still compiles but sends the values
		// under the wrong keys.
		UpdateOne updateOne = get(context, object, funname, payType, goodsId, num, couponId, useMoney, addressId, guige, info, expressId, guigeId, time);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
