/*
 * Shows an MCreditGoods through a Zhongjiang row, type 8088, inflating a row only when no view is
 * passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.zj.item.Zhongjiang;

public class CardZhongjiang extends Card<MCreditGoods> {
	public MCreditGoods item;

	public CardZhongjiang() {
		type = 8088;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Zhongjiang.getView(context, null);
		}
		// The tag cast fails for a view made by another card kind.
		Zhongjiang mZhongjiang = (Zhongjiang) contentView.getTag();
		mZhongjiang.set(item);

		return contentView;
	}
}
