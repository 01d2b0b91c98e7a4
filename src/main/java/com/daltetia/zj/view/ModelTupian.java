/*
 * Parses a JSON description of image regions into a row number and a list of TuPian entries. Each
 * entry has start and end coordinates, a type, and image, title and value strings.
 */
package com.daltetia.zj.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelTupian implements Serializable {

	private static final long serialVersionUID = 1L;

	private int row;

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public List<TuPian> getData() {
		return data;
	}

	public void setData(List<TuPian> data) {
		this.data = data;
	}

	/**
	 * Always returns a model, even on bad input. A JSONException is printed and the partly filled
	 * object is returned, so row may be set while data stays null.
	 */
	public static ModelTupian getData(String json) {
		ModelTupian modelTupian = new ModelTupian();
		try {
			JSONObject mJSONObject = new JSONObject(json);
			modelTupian.setRow(mJSONObject.optInt("row"));

			/**
			 * 解析data
			 */
			String data = mJSONObject.optString("data");
			JSONArray arrays = new JSONArray(data);
			List<TuPian> datas = new ArrayList<TuPian>();
			for (int i = 0; i < arrays.length(); i++) {
				TuPian tuPian = new TuPian();
				// optInt gives 0 for an absent key, so missing coordinates or type become 0.
				tuPian.setEndX(arrays.getJSONObject(i).optInt("endX"));
				tuPian.setEndY(arrays.getJSONObject(i).optInt("endY"));
				tuPian.setStartX(arrays.getJSONObject(i).optInt("startX"));
				tuPian.setStartY(arrays.getJSONObject(i).optInt("startY"));
				tuPian.setType(arrays.getJSONObject(i).optInt("type"));
				tuPian.setImage(arrays.getJSONObject(i).optString("image"));
				tuPian.setTitle(arrays.getJSONObject(i).optString("title"));
				tuPian.setValue(arrays.getJSONObject(i).optString("value"));
				datas.add(tuPian);
			}
			modelTupian.setData(datas);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return modelTupian;
	}

	private List<TuPian> data;
}
