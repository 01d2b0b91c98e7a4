/*
 * Builds two forms of the "MCategoryList" request: one with a "parent" pair and a numeric "type"
 * pair, and one with no pairs at all. Each get stores method, context and parent on this object
 * before initUpdateOne, and load depends on that when it passes getContext and getParent to
 * ApiManager.Load.
 */
package com.daltetia.fx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMCategoryList extends ApiUpdate {
	
	public UpdateOne get(final Context context, final Object parent, String method,
			String mparent,Double type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// type is a Double, so Util.number2String turns it into text before it joins the string
		// pairs.
		UpdateOne one = new UpdateOne("MCategoryList", new String[][]{ { "parent", mparent }, { "type", Util.number2String(type) } });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method,
			String mparent,Double type) {
		UpdateOne one = get(context, parent,method, mparent,type);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMCategoryList set(String mparent,Double type) {
		get(null, null,null, mparent,type);
		return this;
	}
	

	public UpdateOne get(final Context context, final Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// An empty pair array means the request goes out with no parameters rather than with null
		// ones.
		UpdateOne one = new UpdateOne("MCategoryList", new String[][]{  });
		return initUpdateOne(one);
	}

	public UpdateOne load(final Context context, final Object parent, String method) {
		UpdateOne one = get(context, parent,method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ one });
		return one;
	}
	public ApiMCategoryList set() {
		get(null, null,null);
		return this;
	}
	
}
