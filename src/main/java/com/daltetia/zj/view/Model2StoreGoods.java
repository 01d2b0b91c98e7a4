/*
 * Holds two mini-goods entries as a pair. It declares no serialVersionUID, so serialization
 * derives the version from the class itself.
 */
package com.daltetia.zj.view;

import com.daltetia.fx.proto.MMiniGoods;

import java.io.Serializable;

public class Model2StoreGoods implements Serializable {

	private MMiniGoods mMiniGoods1;
	private MMiniGoods mMiniGoods2;

	public MMiniGoods getmMiniGoods1() {
		return mMiniGoods1;
	}

	public void setmMiniGoods1(MMiniGoods mMiniGoods1) {
		this.mMiniGoods1 = mMiniGoods1;
	}

	public MMiniGoods getmMiniGoods2() {
		return mMiniGoods2;
	}

	public void setmMiniGoods2(MMiniGoods mMiniGoods2) {
		this.mMiniGoods2 = mMiniGoods2;
	}
}
