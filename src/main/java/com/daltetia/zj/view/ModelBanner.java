package com.daltetia.zj.view;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One banner picture of a home module (type 101): image, link type and link value.
 */
public class ModelBanner {

	private String img;
	private int type;
	private String value;

	public String getImg() {
		return img;
	}

	public int getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Parses a JSON array of {img, type, value}. Never returns null; bad JSON gives an empty array.
	 */
	public static ModelBanner[] getData(String json) {
		try {
			JSONArray arrays = new JSONArray(json);
			ModelBanner[] banners = new ModelBanner[arrays.length()];
			for (int i = 0; i < arrays.length(); i++) {
				JSONObject o = arrays.getJSONObject(i);
				banners[i] = new ModelBanner();
				banners[i].img = o.optString("img");
				banners[i].type = o.optInt("type");
				banners[i].value = o.optString("value");
			}
			return banners;
		} catch (JSONException e) {
			e.printStackTrace();
			return new ModelBanner[0];
		}
	}
}
