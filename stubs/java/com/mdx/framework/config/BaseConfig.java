// Stand-in for the mdx UI/request framework's BaseConfig (the framework is served by no registry).
package com.mdx.framework.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mdx.framework.Frame;

public class BaseConfig {

	/** The server address: the manifest meta-data "server" of the application. */
	public static String getUri() {
		Context c = Frame.getContext();
		try {
			ApplicationInfo ai = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
			return ai.metaData == null ? null : ai.metaData.getString("server");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
