/*
 * Wraps one String for a SingleGuige row with card type 8071, reusing a passed view instead of
 * inflating a new one.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.SingleGuige;

public class CardSingleGuige extends Card<String> {
	public String item;

	public CardSingleGuige() {
		type = 8071;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = SingleGuige.getView(context, null);
		}
		SingleGuige mSingleGuige = (SingleGuige) contentView.getTag();
		// Rebinds each time so recycled rows show the current item.
		mSingleGuige.set(item);

		return contentView;
	}
}
