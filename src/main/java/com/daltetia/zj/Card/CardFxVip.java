/*
 * Supplies a FxVip row under type code 8040, creating it when no view is passed and otherwise
 * returning the given one.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxVip;

public class CardFxVip extends Card<String> {
	public String item;

	public CardFxVip() {
		type = 8040;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			// The item class's getView is called with a null parent.
			contentView = FxVip.getView(context, null);
		}
		FxVip mFxVip = (FxVip) contentView.getTag();

		return contentView;
	}
}
