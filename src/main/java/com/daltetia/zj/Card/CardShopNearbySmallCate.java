/*
 * Shows a String through a ShopNearbySmallCate row under card type 8070, inflating only when no
 * view is passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.ShopNearbySmallCate;

public class CardShopNearbySmallCate extends Card<String> {
	public String item;

	public CardShopNearbySmallCate() {
		type = 8070;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = ShopNearbySmallCate.getView(context, null);
		}
		// The cast needs a ShopNearbySmallCate holder in the reused view's tag; the row is rebound
		// each call.
		ShopNearbySmallCate mShopNearbySmallCate = (ShopNearbySmallCate) contentView.getTag();
		mShopNearbySmallCate.set(item);

		return contentView;
	}
}
