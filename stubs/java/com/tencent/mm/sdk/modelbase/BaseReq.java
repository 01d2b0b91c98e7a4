// Stand-in for the WeChat SDK's BaseReq (served by no registry).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;

	public abstract int getType();
}
