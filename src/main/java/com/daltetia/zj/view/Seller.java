/*
 * A plain holder for a seller's id, avatar and nickname, filled through setters; only the avatar
 * and nickname can be read back.
 */
package com.daltetia.zj.view;

/**
 * The superior seller shown on FrgTgcy.
 */
public class Seller {

	private String id;
	private String headImg;
	private String nickName;

	public void setId(String id) {
		this.id = id;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
