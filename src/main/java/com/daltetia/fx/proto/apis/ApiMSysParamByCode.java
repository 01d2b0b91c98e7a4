/*
 * Builds and sends the "MSysParamByCode" request with the code string as its single "code"
 * parameter; get stores method, context and parent, and load runs get first, then hands that
 * context and parent to ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMSysParamByCode extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, String method, String code) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne one = new UpdateOne("MSysParamByCode", new String[][]{ { "code", code } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method, String code) {
		UpdateOne one = get(context, parent, method, code);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}

}
