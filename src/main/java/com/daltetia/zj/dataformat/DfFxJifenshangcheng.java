/*
 * Turns an MCreditGoodsList response into an AdaFxJifenshangcheng adapter in which each row holds
 * two consecutive goods. getAdapter saves the page's item count in size, and hasNext requests
 * another page only when the last page had at least 10 items.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MCreditGoodsList;
import com.daltetia.zj.ada.AdaFxJifenshangcheng;
import com.daltetia.zj.view.Model2ChouJiang;

import java.util.ArrayList;
import java.util.List;

public class DfFxJifenshangcheng implements DataFormat {
	/**
	 * Last page's item count; starting at 1 makes hasNext false before the first load.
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
			// Pairs goods by even index, so 7 goods make 4 rows and the fourth row has only a
			// first item.
			if (i % 2 == 0) {
				Model2ChouJiang mModel2ChouJiang = new Model2ChouJiang();
				mModel2ChouJiang.setmMCreditGoods1(((MCreditGoodsList) son.getBuild()).list.get(i));
				if (((MCreditGoodsList) son.getBuild()).list.size() > i +1) {
					mModel2ChouJiang.setmMCreditGoods2(((MCreditGoodsList) son.getBuild()).list.get(i+1));
				}
				data.add(mModel2ChouJiang);
			}
			
		}
		return new AdaFxJifenshangcheng(context, data);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}

}
