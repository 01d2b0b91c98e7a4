/*
 * Renders one MCoupon through a StoreYhq row; CardStoreYouhuiquan and CardYouhuiquan take the same
 * MCoupon but use other row classes and types.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.item.StoreYhq;

public class CardStoreYhq extends Card<MCoupon> {
	public MCoupon item;

	public CardStoreYhq() {
		type = 8075;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = StoreYhq.getView(context, null);
		}
		StoreYhq mStoreYhq = (StoreYhq) contentView.getTag();
		// Rebinds on each call.
		mStoreYhq.set(item);

		return contentView;
	}
}
