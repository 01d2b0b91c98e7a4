/*
 * Binds an MMiniGoods to a FxQianggou row; callers assign item after the no-argument constructor,
 * before the row is drawn.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.item.FxQianggou;

public class CardFxQianggou extends Card<MMiniGoods> {
	public MMiniGoods item;
	
	public CardFxQianggou() {
		type=8038;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=FxQianggou.getView(context, null);
		}
		FxQianggou mFxQianggou=(FxQianggou)contentView.getTag();
		// The data is rebound on every call because a reused view still shows the goods it was
		// last given.
		mFxQianggou.set(item);
		
		return contentView;
	}
}
