package com.daltetia.shoppingcar.widget;

import com.daltetia.common.proto.MScPriceList;
import com.daltetia.common.proto.MScSn;

import java.util.List;

/**
 * One spec group of a goods with the goods' price list; keys holds the value id chosen in it.
 */
public class ModelGuiGeSn {
	public List<String> keys;
	private MScSn mMScSn;
	private List<MScPriceList> mMScPriceLists;

	public ModelGuiGeSn(MScSn sn, List<MScPriceList> pl, List<String> keys) {
		this.mMScSn = sn;
		this.mMScPriceLists = pl;
		this.keys = keys;
	}

	public MScSn getmMScSn() {
		return mMScSn;
	}

	public List<MScPriceList> getmMScPriceLists() {
		return mMScPriceLists;
	}
}
