/*
 * Reads a push payload from JSON into a message text and a redirect type.
 */
package com.daltetia.zj.view;

import org.json.JSONException;
import org.json.JSONObject;

public class Push {

	private String msg_android;
	private int redirectType;

	public String getMsg_android() {
		return msg_android;
	}

	public void setMsg_android(String msg_android) {
		this.msg_android = msg_android;
	}

	public int getRedirectType() {
		return redirectType;
	}

	public void setRedirectType(int redirectType) {
		this.redirectType = redirectType;
	}

	/**
	 * Invalid JSON is printed and yields a Push with a null message and redirectType 0. A valid
	 * object without redirectType also gets 0 from optInt.
	 */
	public static Push getData(String json) {
		Push push = new Push();
		try {
			JSONObject mJSONObject = new JSONObject(json);
			push.setMsg_android(mJSONObject.optString("msg_android"));
			push.setRedirectType(mJSONObject.optInt("redirectType"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return push;
	}
}
