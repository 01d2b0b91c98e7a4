/*
 * Builds the MEditShopCart request from an id and a num value, and load() sends it through
 * ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMEditShopCart extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, String mid, Double num) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// mid is sent as id, and the Double num is sent as text via Util.number2String.
		UpdateOne updateOne = new UpdateOne("MEditShopCart", new String[][] {
				new String[] { "id", mid },
				new String[] { "num", Util.number2String(num) }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String mid, Double num) {
		// get comes before Load so that the context and parent Load reads are the ones passed in
		// here.
		UpdateOne updateOne = get(context, object, funname, mid, num);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
