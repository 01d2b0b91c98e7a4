// Stand-in for the Umeng social SDK's PlatformConfig (served by no registry): keeps the keys it is given.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformConfig {

	public static final Map<SHARE_MEDIA, String[]> configs = new HashMap<SHARE_MEDIA, String[]>();

	public static void setSinaWeibo(String key, String secret) {
		configs.put(SHARE_MEDIA.SINA, new String[] { key, secret });
	}

	public static void setWeixin(String id, String secret) {
		configs.put(SHARE_MEDIA.WEIXIN, new String[] { id, secret });
	}

	public static void setQQZone(String id, String key) {
		configs.put(SHARE_MEDIA.QQ, new String[] { id, key });
	}
}
