/*
 * Shows an MScGoods in a GoodsDetail row under type code 8048, with the goods set at construction
 * and rebound whenever the row is drawn or reused.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.item.GoodsDetail;

public class CardGoodsDetail extends Card<MScGoods> {
	public MScGoods item;

	public CardGoodsDetail(MScGoods item) {
		type = 8048;
		this.item = item;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = GoodsDetail.getView(context, null);
		}
		GoodsDetail mGoodsDetail = (GoodsDetail) contentView.getTag();
		// Rebinding here replaces content left in a reused row by an earlier card.
		mGoodsDetail.set(item);

		return contentView;
	}
}
