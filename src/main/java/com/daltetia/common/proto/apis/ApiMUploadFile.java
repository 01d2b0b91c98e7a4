/*
 * Builds an "MUploadFile" request with no named parameters. The MFileList is passed as a third
 * UpdateOne constructor argument, not as a name-value pair. load then sends the request through
 * ApiManager.Load, using the context and parent that get handed to the instance.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.daltetia.common.proto.MFileList;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUploadFile extends ApiUpdate {
	public UpdateOne get(final Context context, final Object object, String funname, MFileList files) {
		this.setMethod(funname);
		this.setContext(context);
		this.setParent(object);
		// The empty pair array and files are separate arguments, so the files do not take the
		// place of string parameters.
		UpdateOne updateOne = new UpdateOne("MUploadFile", new String[][] { }, files);
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object object, String funname, MFileList files) {
		UpdateOne updateOne = get(context, object, funname, files);
		ApiManager.Load(this.getContext(), this.getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}
}
