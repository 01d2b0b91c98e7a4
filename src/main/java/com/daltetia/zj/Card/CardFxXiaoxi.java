/*
 * Binds the string in item to a FxXiaoxi row, inflating a row only when no reusable view is passed
 * in.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxXiaoxi;

public class CardFxXiaoxi extends Card<String> {
	public String item;

	public CardFxXiaoxi() {
		type = 8042;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = FxXiaoxi.getView(context, null);
		}
		FxXiaoxi mFxXiaoxi = (FxXiaoxi) contentView.getTag();
		// Rebinding on each call replaces whatever text a reused row still holds.
		mFxXiaoxi.set(item);

		return contentView;
	}
}
