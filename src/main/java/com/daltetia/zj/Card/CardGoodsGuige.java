/*
 * Shows an MScGoods in a GoodsGuige row, taking the goods at construction and binding them on
 * every getView call, inflating a row only when none is passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.item.GoodsGuige;

public class CardGoodsGuige extends Card<MScGoods> {
	public MScGoods item;

	public CardGoodsGuige(MScGoods item) {
		type = 8049;
		this.item = item;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = GoodsGuige.getView(context, null);
		}
		GoodsGuige mGoodsGuige = (GoodsGuige) contentView.getTag();
		// A null item set at construction reaches GoodsGuige.set unchanged.
		mGoodsGuige.set(item);

		return contentView;
	}
}
