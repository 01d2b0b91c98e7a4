/*
 * Holds one group of cities under a shared index letter in a serializable object. The letter
 * defaults to "#" and the city list starts as an empty list rather than null, until a setter
 * replaces either.
 */
package com.daltetia.zj.list;

import com.daltetia.fx.proto.MCity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortModel implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String sortLetters = "#";//显示数据拼音的首字母,默认为#
	private List<MCity> mMCitys = new ArrayList<MCity>();

	public List<MCity> getmMCitys() {
		return mMCitys;
	}

	public void setmMCitys(List<MCity> mMCitys) {
		this.mMCitys = mMCitys;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

}
