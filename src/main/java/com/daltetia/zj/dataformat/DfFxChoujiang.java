/*
 * Turns an MCreditGoodsList response into an AdaFxChoujiang adapter whose rows pair consecutive
 * goods. getAdapter records the page's item count in size, and hasNext then allows another page
 * only when that count is at least 10.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MCreditGoodsList;
import com.daltetia.zj.ada.AdaFxChoujiang;
import com.daltetia.zj.view.Model2ChouJiang;

import java.util.ArrayList;
import java.util.List;

public class DfFxChoujiang implements DataFormat {
	/**
	 * Holds the last page's item count; the initial 1 keeps hasNext false before any page is
	 * loaded.
	 */
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		size = ((MCreditGoodsList) son.getBuild()).list.size();
		List<Model2ChouJiang> data = new ArrayList<Model2ChouJiang>();
		for (int i = 0; i < ((MCreditGoodsList) son.getBuild()).list.size(); i++) {
			// Each even index opens a Model2ChouJiang; with 3 goods the rows are (0,1) and (2)
			// with no second item.
			if (i % 2 == 0) {
				Model2ChouJiang mModel2ChouJiang = new Model2ChouJiang();
				mModel2ChouJiang.setmMCreditGoods1(((MCreditGoodsList) son.getBuild()).list.get(i));
				if (((MCreditGoodsList) son.getBuild()).list.size() > i +1) {
					mModel2ChouJiang.setmMCreditGoods2(((MCreditGoodsList) son.getBuild()).list.get(i+1));
				}
				
				data.add(mModel2ChouJiang);
			}
		}
		return new AdaFxChoujiang(context, data);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}

}
