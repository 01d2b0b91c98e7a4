package com.daltetia.zj.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A grid or picture module of the home page: slot n has iconN, titleN, typeN (link kind) and
 * valueN (link value).
 */
public class ModelMore {

	private String[] icon = new String[5];
	private String[] title = new String[5];
	private int[] type = new int[5];
	private String[] value = new String[5];

	public String getIcon1() {
		return icon[0];
	}

	public String getIcon2() {
		return icon[1];
	}

	public String getIcon3() {
		return icon[2];
	}

	public String getIcon4() {
		return icon[3];
	}

	public String getIcon5() {
		return icon[4];
	}

	public String getTitle1() {
		return title[0];
	}

	public String getTitle2() {
		return title[1];
	}

	public String getTitle3() {
		return title[2];
	}

	public String getTitle4() {
		return title[3];
	}

	public int getType1() {
		return type[0];
	}

	public int getType2() {
		return type[1];
	}

	public int getType3() {
		return type[2];
	}

	public int getType4() {
		return type[3];
	}

	public int getType5() {
		return type[4];
	}

	public String getValue1() {
		return value[0];
	}

	public String getValue2() {
		return value[1];
	}

	public String getValue3() {
		return value[2];
	}

	public String getValue4() {
		return value[3];
	}

	public String getValue5() {
		return value[4];
	}

	/**
	 * Never returns null; missing slots read as "" and 0, bad JSON leaves them null and 0.
	 */
	public static ModelMore getData(String json) {
		ModelMore item = new ModelMore();
		try {
			JSONObject o = new JSONObject(json);
			for (int i = 0; i < 5; i++) {
				item.icon[i] = o.optString("icon" + (i + 1));
				item.title[i] = o.optString("title" + (i + 1));
				item.type[i] = o.optInt("type" + (i + 1));
				item.value[i] = o.optString("value" + (i + 1));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}
}
