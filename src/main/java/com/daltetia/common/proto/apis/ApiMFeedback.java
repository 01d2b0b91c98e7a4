/*
 * Builds the MFeedback request carrying one content string, and load() prepares and sends it in
 * one step.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMFeedback extends ApiUpdate {
	/**
	 * The context, object and funname are stored on this instance before the request is built,
	 * because load reads the context and parent back.
	 */
	public UpdateOne get(final Context context, final Object object, String funname, String content) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		UpdateOne updateOne = new UpdateOne("MFeedback", new String[][] {
				new String[] { "content", content }
		});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, String content) {
		UpdateOne updateOne = get(context, object, funname, content);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
