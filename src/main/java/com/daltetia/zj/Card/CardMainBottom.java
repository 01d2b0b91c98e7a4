package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.MainBottom;

/**
 * Binds the string in item to a MainBottom row under type code 8057, building a row only when none
 * is passed for reuse.
 */
public class CardMainBottom extends Card<String> {
	public String item;

	public CardMainBottom() {
		type = 8057;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = MainBottom.getView(context, null);
		}
		MainBottom mMainBottom = (MainBottom) contentView.getTag();
		// Rebinding on every call replaces the text of a recycled row.
		mMainBottom.set(item);

		return contentView;
	}
}
