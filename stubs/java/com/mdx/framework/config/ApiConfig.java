// Stand-in for the mdx UI/request framework's ApiConfig (the framework is served by no registry).
package com.mdx.framework.config;

public class ApiConfig {

	/** The API base address, the same server as BaseConfig.getUri(). */
	public static String getUrl() {
		return BaseConfig.getUri();
	}
}
