/*
 * Prepares or sends an "MEditVirtualStore" request with an "ids" string and a numeric "op". get
 * records method, context and parent, converts op to text and wraps the request; load then sends
 * it with ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMEditVirtualStore extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String ids,Double op) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// op is the only Double here and goes through Util.number2String; ids is sent exactly as
		// given.
		UpdateOne one = new UpdateOne("MEditVirtualStore", new String[][]{ { "ids", ids }, { "op", Util.number2String(op) } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String ids,Double op) {
		UpdateOne one = get(context, parent,method, ids,op);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMEditVirtualStore set(String ids,Double op) {
		get(null, null,null, ids,op);
		return this;
	}
	
}
