/*
 * Binds an MMiniGoods to a GoodsLike row; item is assigned by the caller after construction, and a
 * row is inflated only when none is passed for reuse.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.item.GoodsLike;

public class CardGoodsLike extends Card<MMiniGoods> {
	public MMiniGoods item;

	public CardGoodsLike() {
		type = 8050;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = GoodsLike.getView(context, null);
		}
		GoodsLike mGoodsLike = (GoodsLike) contentView.getTag();
		// Called on every draw so a reused row drops the previous goods.
		mGoodsLike.set(item);

		return contentView;
	}
}
