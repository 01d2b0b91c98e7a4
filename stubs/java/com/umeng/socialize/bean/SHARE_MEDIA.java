// Stand-in for the Umeng social SDK's SHARE_MEDIA (served by no registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, SINA
}
