/*
 * Builds the MGoodsDetail request for one id, and load() sends it through ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGoodsDetail extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, String mid) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// The mid argument is sent under the key id.
		UpdateOne updateOne = new UpdateOne("MGoodsDetail", new String[][] {
				new String[] { "id", mid }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String mid) {
		// get sets the context and parent before Load reads them, and the UpdateOne handed to Load
		// is returned.
		UpdateOne updateOne = get(context, object, funname, mid);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
