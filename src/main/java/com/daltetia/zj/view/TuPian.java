/*
 * A serializable picture area given by start and end coordinates, carrying an image, a title, and
 * a link type and value; its fields are written through setters only.
 */
package com.daltetia.zj.view;

import java.io.Serializable;

/**
 * One picture area of a ModelTupian.
 */
public class TuPian implements Serializable {

	/**
	 * Kept constant so that stored copies still deserialize after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private int startX, startY, endX, endY, type;
	private String image, title, value;

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}

	public void setEndX(int endX) {
		this.endX = endX;
	}

	public void setEndY(int endY) {
		this.endY = endY;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
