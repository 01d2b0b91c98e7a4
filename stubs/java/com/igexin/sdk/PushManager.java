// Stand-in for the Getui push SDK's PushManager (served by no registry): registers nothing, keeps the tags it is given.
package com.igexin.sdk;

import android.content.Context;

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
}
