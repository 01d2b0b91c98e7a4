package com.daltetia.zj.view;

import java.util.List;

/**
 * The spec combinations (sns split into value ids) that hold one chosen value id.
 */
public class ModelMap {

	private List<String[]> data;
	private String id;
	private String ms;

	public ModelMap(List<String[]> data, String id, String ms) {
		this.data = data;
		this.id = id;
		this.ms = ms;
	}

	public List<String[]> getData() {
		return data;
	}

	public String getId() {
		return id;
	}
}
