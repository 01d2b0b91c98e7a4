/*
 * Supplies a FxZhuanti row under type code 8045, building it with FxZhuanti.getView when
 * contentView is null and returning it.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxZhuanti;

public class CardFxZhuanti extends Card<String> {
	public String item;

	public CardFxZhuanti() {
		type = 8045;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = FxZhuanti.getView(context, null);
		}
		FxZhuanti mFxZhuanti = (FxZhuanti) contentView.getTag();

		return contentView;
	}
}
