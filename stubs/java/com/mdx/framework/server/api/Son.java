// Stand-in for the mdx UI/request framework's Son (the framework is served by no registry).
package com.mdx.framework.server.api;

import java.util.ArrayList;
import java.util.List;

/** The answer to one request: the decoded message, an error code, and the answers of its sub-requests. */
public class Son {

	public List<Son> sons = new ArrayList<Son>();
	final UpdateOne updateOne;
	int error;
	String errorMsg;
	Object build;

	public Son(UpdateOne updateOne) {
		this.updateOne = updateOne;
	}

	public int getError() {
		return error;
	}

	public Object getBuild() {
		return build;
	}

	public UpdateOne getUpdateOne() {
		return updateOne;
	}
}
