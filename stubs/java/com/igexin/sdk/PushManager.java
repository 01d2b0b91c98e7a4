// Stand-in for the Getui push SDK's PushManager (served by no registry): registers nothing, keeps the tags it is given,
// and hands the app a message sent to one of them.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class PushManager {

	private static final PushManager INSTANCE = new PushManager();
	private Tag[] tags = new Tag[0];

	public static PushManager getInstance() {
		return INSTANCE;
	}

	/** No push service runs here, so there is no client id. */
	public String getClientid(Context context) {
		return "";
	}

	/** Keeps the tags; 0 is the success code the app's caller checks for. */
	public int setTag(Context context, Tag[] tags) {
		this.tags = tags;
		return 0;
	}

	public Tag[] getTags() {
		return tags;
	}

	/**
	 * Stands for the push service reaching this device: when tag is one of the kept tags, the payload goes to the
	 * app as the SDK's message broadcast, "com.igexin.sdk.action." + the manifest's PUSH_APPID.
	 */
	public static void deliver(Context context, String tag, String payload) throws PackageManager.NameNotFoundException {
		for (Tag t : INSTANCE.tags) {
			if (tag.equals(t.getName())) {
				String appId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA).metaData.getString("PUSH_APPID");
				context.sendBroadcast(new Intent("com.igexin.sdk.action." + appId).setPackage(context.getPackageName())
						.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA).putExtra("payload", payload.getBytes()));
				return;
			}
		}
	}
}
