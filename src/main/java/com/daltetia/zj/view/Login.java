/*
 * A serializable record of one saved account: avatar, user name, user id and password, each set
 * and read through plain accessors with no checks.
 */
package com.daltetia.zj.view;

import java.io.Serializable;

/**
 * A saved account of the login screen (kept with Helper.saveBuilder).
 */
public class Login implements Serializable {

	/**
	 * Kept constant so that stored copies still deserialize after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String headImg;
	private String user;
	private String userId;
	private String pwd;

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
