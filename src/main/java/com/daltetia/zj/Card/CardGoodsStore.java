/*
 * Shows an MScGoods in a GoodsStore row, with the goods fixed at construction and rebound on each
 * getView, building a row only when none is passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.item.GoodsStore;

public class CardGoodsStore extends Card<MScGoods> {
	public MScGoods item;

	public CardGoodsStore(MScGoods item) {
		type = 8053;
		this.item = item;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = GoodsStore.getView(context, null);
		}
		GoodsStore mGoodsStore = (GoodsStore) contentView.getTag();
		// Rebinding replaces the goods a reused row last displayed.
		mGoodsStore.set(item);

		return contentView;
	}
}
