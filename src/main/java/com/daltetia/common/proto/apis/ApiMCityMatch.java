/*
 * Builds the MCityMatch request carrying one city string, and load() builds and sends it in one
 * call.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMCityMatch extends ApiUpdate {
	/**
	 * setMethod records funname on this instance, while setContext and setParent keep the values
	 * that load later reads back.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, String city) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MCityMatch", new String[][] {
				new String[] { "city", city }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String city) {
		UpdateOne updateOne = get(context, object, funname, city);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
