/*
 * Binds an MMiniGoods to a GoodsList row under type code 8051; callers fill item after the
 * no-argument constructor, and passed-in views are reused.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.item.GoodsList;

public class CardGoodsList extends Card<MMiniGoods> {
	public MMiniGoods item;
	
	public CardGoodsList() {
		type=8051;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=GoodsList.getView(context, null);
		}
		GoodsList mGoodsList=(GoodsList)contentView.getTag();
		// Binding on every call keeps recycled rows in step with this card.
		mGoodsList.set(item);
		
		return contentView;
	}
}
