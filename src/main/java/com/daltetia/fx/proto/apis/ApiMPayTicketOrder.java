/*
 * Prepares or sends an "MPayTicketOrder" request with three pairs: the "id", a numeric "useMoney"
 * and a numeric "type". get stores method, context and parent and converts both Doubles to text;
 * load then sends the request using those stored values.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMPayTicketOrder extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String mid,Double useMoney,Double type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Both Double values pass through Util.number2String, so useMoney and type travel as
		// strings next to the id.
		UpdateOne one = new UpdateOne("MPayTicketOrder", new String[][]{ { "id", mid }, { "useMoney", Util.number2String(useMoney) }, { "type", Util.number2String(type) } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String mid,Double useMoney,Double type) {
		UpdateOne one = get(context, parent,method, mid,useMoney,type);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMPayTicketOrder set(String mid,Double useMoney,Double type) {
		get(null, null,null, mid,useMoney,type);
		return this;
	}
	
}
