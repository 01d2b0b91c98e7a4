/*
 * Renders a String label through a ShopNearbyBigCate row, creating the row view only when no
 * reusable one is passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.ShopNearbyBigCate;

public class CardShopNearbyBigCate extends Card<String> {
	public String item;

	public CardShopNearbyBigCate() {
		type = 8069;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = ShopNearbyBigCate.getView(context, null);
		}
		// A reused view must carry a ShopNearbyBigCate tag, or the cast throws.
		ShopNearbyBigCate mShopNearbyBigCate = (ShopNearbyBigCate) contentView.getTag();
		mShopNearbyBigCate.set(item);

		return contentView;
	}
}
