/*
 * Shows one Model2StoreGoods through a StoreGoods row, inflating the row only when no view is
 * given to reuse.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.view.Model2StoreGoods;
import com.daltetia.zj.item.StoreGoods;

public class CardStoreGoods extends Card<Model2StoreGoods> {
	public Model2StoreGoods item;

	public CardStoreGoods() {
		type = 8073;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = StoreGoods.getView(context, null);
		}
		// Needs the reused view's tag to be a StoreGoods holder.
		StoreGoods mStoreGoods = (StoreGoods) contentView.getTag();
		mStoreGoods.set(item);

		return contentView;
	}
}
