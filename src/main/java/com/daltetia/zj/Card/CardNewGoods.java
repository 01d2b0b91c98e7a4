/*
 * Binds an MMiniGoods to a NewGoods row under type code 8063; callers set item after construction,
 * and a row is inflated only when none is passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.item.NewGoods;

public class CardNewGoods extends Card<MMiniGoods> {
	public MMiniGoods item;
	
	public CardNewGoods() {
		type=8063;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=NewGoods.getView(context, null);
		}
		NewGoods mNewGoods=(NewGoods)contentView.getTag();
		// Rebinding on every call keeps reused rows current.
		mNewGoods.set(item);
		
		return contentView;
	}
}
