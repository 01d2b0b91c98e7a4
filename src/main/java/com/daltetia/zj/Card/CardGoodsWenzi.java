/*
 * Shows an MScGoods in a GoodsWenzi row under type code 8054, taking the goods in the constructor
 * and binding them whenever getView runs.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.item.GoodsWenzi;

public class CardGoodsWenzi extends Card<MScGoods> {
	public MScGoods item;
	
	public CardGoodsWenzi(MScGoods item) {
		type=8054;
		this.item=item;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			// GoodsWenzi.getView builds the row and sets the tag that the cast below reads.
			contentView=GoodsWenzi.getView(context, null);
		}
		GoodsWenzi mGoodsWenzi=(GoodsWenzi)contentView.getTag();
		mGoodsWenzi.set(item);
		
		return contentView;
	}
}
