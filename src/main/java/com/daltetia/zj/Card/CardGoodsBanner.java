/*
 * Shows one MScGoods in a GoodsBanner row; the goods object is fixed at construction and rebound
 * on each getView call, reusing any passed-in view.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.item.GoodsBanner;

public class CardGoodsBanner extends Card<MScGoods> {
	public MScGoods item;
	
	public CardGoodsBanner(MScGoods item) {
		type=8046;
		this.item=item;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=GoodsBanner.getView(context, null);
		}
		GoodsBanner mGoodsBanner=(GoodsBanner)contentView.getTag();
		// The binding is done on every call, not only when the row is new, so a reused row shows
		// this card's goods.
		mGoodsBanner.set(item);
		
		return contentView;
	}
}
