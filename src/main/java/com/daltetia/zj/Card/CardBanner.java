/*
 * Binds a String to a Banner row, reusing any passed view and inflating one only when none is
 * given.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Banner;

public class CardBanner extends Card<String> {
	public String item;

	public CardBanner() {
		type = 8001;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Banner.getView(context, null);
		}
		// A reused view must hold a Banner tag, or this cast fails.
		Banner mBanner = (Banner) contentView.getTag();
		mBanner.set(item);

		return contentView;
	}
}
