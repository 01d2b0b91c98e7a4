/*
 * Renders an MCoupon through a Youhuiquan row under type 8086, reusing a passed view when there is
 * one.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.item.Youhuiquan;

public class CardYouhuiquan extends Card<MCoupon> {
	public MCoupon item;

	public CardYouhuiquan() {
		type = 8086;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Youhuiquan.getView(context, null);
		}
		// The cast requires a Youhuiquan holder in the view's tag.
		Youhuiquan mYouhuiquan = (Youhuiquan) contentView.getTag();
		mYouhuiquan.set(item);

		return contentView;
	}
}
