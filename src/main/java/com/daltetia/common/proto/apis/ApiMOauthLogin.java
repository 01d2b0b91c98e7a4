/*
 * Builds an "MOauthLogin" request from four string parameters (type, openId, accessToken and
 * device), and load sends it as a one-element array through ApiManager.Load. get must run first,
 * so that the context and parent it hands to the instance are the ones load reads back and passes
 * on.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMOauthLogin extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, String type, String openId, String accessToken, String device) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// Each inner array is a name-value pair in the order given. No argument is checked here,
		// so a null value goes into its pair as it is.
		UpdateOne updateOne = new UpdateOne("MOauthLogin", new String[][] {
				new String[] { "type", type },
				new String[] { "openId", openId },
				new String[] { "accessToken", accessToken },
				new String[] { "device", device }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String type, String openId, String accessToken, String device) {
		UpdateOne updateOne = get(context, object, funname, type, openId, accessToken, device);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
