/*
 * Holds two credit-goods entries as a pair in one serializable object. Each slot stays null until
 * its setter is called, and each getter returns its slot as stored.
 */
package com.daltetia.zj.view;

import com.daltetia.fx.proto.MCreditGoods;

import java.io.Serializable;

public class Model2ChouJiang implements Serializable {

	private static final long serialVersionUID = 1L;

	private MCreditGoods mMCreditGoods1;
	private MCreditGoods mMCreditGoods2;

	public MCreditGoods getmMCreditGoods1() {
		return mMCreditGoods1;
	}

	public void setmMCreditGoods1(MCreditGoods mMCreditGoods1) {
		this.mMCreditGoods1 = mMCreditGoods1;
	}

	public MCreditGoods getmMCreditGoods2() {
		return mMCreditGoods2;
	}

	public void setmMCreditGoods2(MCreditGoods mMCreditGoods2) {
		this.mMCreditGoods2 = mMCreditGoods2;
	}

}
