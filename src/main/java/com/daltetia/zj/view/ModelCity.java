package com.daltetia.zj.view;

/**
 * A city choice: its area code and its name.
 */
public class ModelCity {

	private String code;
	private String text;

	public ModelCity() {
	}

	public ModelCity(String code, String text) {
		this.code = code;
		this.text = text;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
