/*
 * Binds an MCoupon to a StoreYouhuiquan row with type 8076, inflating only when no view is passed
 * to reuse.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.item.StoreYouhuiquan;

public class CardStoreYouhuiquan extends Card<MCoupon> {
	public MCoupon item;

	public CardStoreYouhuiquan() {
		type = 8076;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = StoreYouhuiquan.getView(context, null);
		}
		// A reused view must hold a StoreYouhuiquan tag, or this cast throws.
		StoreYouhuiquan mStoreYouhuiquan = (StoreYouhuiquan) contentView.getTag();
		mStoreYouhuiquan.set(item);

		return contentView;
	}
}
