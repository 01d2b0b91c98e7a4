// Stand-in for the mdx UI/request framework's UpdateOne (the framework is served by no registry).
package com.mdx.framework.server.api;

/** One request of a batch: the server method, its key/value params and an optional Wire body. */
public class UpdateOne {

	public final String name;
	public final String[][] params;
	public final Object body;
	ApiUpdate api;

	public UpdateOne(String name, String[][] params) {
		this(name, params, null);
	}

	public UpdateOne(String name, String[][] params, Object body) {
		this.name = name;
		this.params = params;
		this.body = body;
	}

	public ApiUpdate getApi() {
		return api;
	}
}
