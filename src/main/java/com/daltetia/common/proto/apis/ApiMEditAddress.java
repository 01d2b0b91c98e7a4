/*
 * Builds the MEditAddress request, whose seven parameters match the seven fields of MUserAddress,
 * and load() sends it through ApiManager.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * An empty id adds a new address.
 */
public class ApiMEditAddress extends ApiUpdate {
	/**
	 * isDefault arrives as a Double and is sent as text through Util.number2String, while
	 * MUserAddress holds it as an Integer. mid is sent under the key id.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, String area, String address, String phone, String name, String zipCode, String mid, Double isDefault) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MEditAddress", new String[][] {
				new String[] { "area", area },
				new String[] { "address", address },
				new String[] { "phone", phone },
				new String[] { "name", name },
				new String[] { "zipCode", zipCode },
				new String[] { "id", mid },
				new String[] { "isDefault", Util.number2String(isDefault) }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String area, String address, String phone, String name, String zipCode, String mid, Double isDefault) {
		// Passes all nine arguments to get in the order they are declared, then sends the single
		// request.
		UpdateOne updateOne = get(context, object, funname, area, address, phone, name, zipCode, mid, isDefault);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
