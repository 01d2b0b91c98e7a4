/*
 * Builds an "MUpdateUser" request from nickName, headImg and sex, each sent as a string pair, and
 * load sends that single request through ApiManager.Load. load reads the context and parent back
 * from the instance after get sets them. A second get on the same instance therefore replaces what
 * the first one set.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUpdateUser extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, String nickName, String headImg, String sex) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MUpdateUser", new String[][] {
				new String[] { "nickName", nickName },
				new String[] { "headImg", headImg },
				new String[] { "sex", sex }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String nickName, String headImg, String sex) {
		UpdateOne updateOne = get(context, object, funname, nickName, headImg, sex);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
