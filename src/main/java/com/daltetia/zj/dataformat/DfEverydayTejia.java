/*
 * Turns an MMiniGoodsList response into an AdaEverydayTejia adapter whose rows each hold two
 * consecutive goods. getAdapter saves the page's item count in size, and hasNext reads it later,
 * so another page is requested only while a page returned at least 10 goods.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.zj.ada.AdaEverydayTejia;
import com.daltetia.zj.view.Model2SHangPin;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日特价 data format
 */
public class DfEverydayTejia implements DataFormat {
	/**
	 * Starts at 1, so hasNext returns false until getAdapter has stored a real count.
	 */
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		size = ((MMiniGoodsList) son.getBuild()).list.size();
		if (size == 0 && page == 1) {
		}
		List<Model2SHangPin> data = new ArrayList<Model2SHangPin>();
		for (int i = 0; i < ((MMiniGoodsList) son.getBuild()).list.size(); i++) {
			// Only even indexes start a row, so 5 goods give rows (0,1), (2,3) and (4), and the
			// last row's second slot stays unset.
			if (i % 2 == 0) {
				Model2SHangPin mModel2SHangPin = new Model2SHangPin();
				mModel2SHangPin.setmMMiniGoods1(((MMiniGoodsList) son.getBuild()).list.get(i));
				if (((MMiniGoodsList) son.getBuild()).list.size() > i+1) {
					mModel2SHangPin.setmMMiniGoods2(((MMiniGoodsList) son.getBuild()).list.get(i+1));
				}
				data.add(mModel2SHangPin);
			}
		}
		return new AdaEverydayTejia(context, data);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}

}
