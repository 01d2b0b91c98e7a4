// Stand-in for the Umeng social SDK's PlatformConfig (served by no registry): no platform is reached, so the keys
// are not kept.
package com.umeng.socialize;

public class PlatformConfig {

	public static void setSinaWeibo(String key, String secret) {
	}

	public static void setWeixin(String id, String secret) {
	}

	public static void setQQZone(String id, String key) {
	}
}
