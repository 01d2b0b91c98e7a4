/*
 * Shows a String through a Tupian row with card type 8082, inflating a row only when none is
 * passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Tupian;

public class CardTupian extends Card<String> {
	public String item;

	public CardTupian() {
		type = 8082;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Tupian.getView(context, null);
		}
		Tupian mTupian = (Tupian) contentView.getTag();
		// Rebinds every call.
		mTupian.set(item);

		return contentView;
	}
}
