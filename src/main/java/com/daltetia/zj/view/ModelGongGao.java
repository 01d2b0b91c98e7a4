package com.daltetia.zj.view;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One notice line of a home module (type 108).
 */
public class ModelGongGao {

	private String title;

	public String getTitle() {
		return title;
	}

	/**
	 * Parses a JSON array of {title}. Never returns null; bad JSON gives an empty array.
	 */
	public static ModelGongGao[] getData(String json) {
		try {
			JSONArray arrays = new JSONArray(json);
			ModelGongGao[] items = new ModelGongGao[arrays.length()];
			for (int i = 0; i < arrays.length(); i++) {
				items[i] = new ModelGongGao();
				items[i].title = arrays.getJSONObject(i).optString("title");
			}
			return items;
		} catch (JSONException e) {
			e.printStackTrace();
			return new ModelGongGao[0];
		}
	}
}
