/*
 * Supplies a FxTuijiandian row, inflating one only when none is passed in, and returns it without
 * passing item to it.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxTuijiandian;

public class CardFxTuijiandian extends Card<String> {
	public String item;

	public CardFxTuijiandian() {
		type = 8039;
	}

	@Override
	public View getView(Context context, View contentView) {
		// A null contentView means there is no row to reuse, so a fresh one with its tag is built.
		if (contentView == null) {
			contentView = FxTuijiandian.getView(context, null);
		}
		FxTuijiandian mFxTuijiandian = (FxTuijiandian) contentView.getTag();

		return contentView;
	}
}
