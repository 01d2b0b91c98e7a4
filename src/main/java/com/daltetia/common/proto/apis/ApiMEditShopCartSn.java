/*
 * Builds the MEditShopCartSn request from an id and an sns string, and load() sends it through
 * ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMEditShopCartSn extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, String mid, String sns) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// mid is sent under the key id, and sns goes through as a single string without change.
		UpdateOne updateOne = new UpdateOne("MEditShopCartSn", new String[][] {
				new String[] { "id", mid },
				new String[] { "sns", sns }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String mid, String sns) {
		// Returns the same UpdateOne that Load received, so the caller keeps the sent request.
		UpdateOne updateOne = get(context, object, funname, mid, sns);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
