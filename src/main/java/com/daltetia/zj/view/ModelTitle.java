package com.daltetia.zj.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A section title of a home module (type 104): icon1 holds the text shown, type1 and title1 the
 * link.
 */
public class ModelTitle {

	private String icon1;
	private String title1;
	private int type1;

	public String getIcon1() {
		return icon1;
	}

	public String getTitle1() {
		return title1;
	}

	public int getType1() {
		return type1;
	}

	/**
	 * Never returns null; bad JSON leaves the fields empty.
	 */
	public static ModelTitle getData(String json) {
		ModelTitle item = new ModelTitle();
		try {
			JSONObject o = new JSONObject(json);
			item.icon1 = o.optString("icon1");
			item.title1 = o.optString("title1");
			item.type1 = o.optInt("type1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}
}
