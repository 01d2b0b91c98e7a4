/*
 * Shows an MGoodsCommentList in a GoodsPinlun row, passing both the list and the mid string given
 * at construction to the row holder each time it is drawn.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.zj.item.GoodsPinlun;

public class CardGoodsPinlun extends Card<MGoodsCommentList> {
	public MGoodsCommentList item;
	public String mid;

	public CardGoodsPinlun(MGoodsCommentList item, String mid) {
		type = 8052;
		this.item = item;
		this.mid = mid;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = GoodsPinlun.getView(context, null);
		}
		GoodsPinlun mGoodsPinlun = (GoodsPinlun) contentView.getTag();
		// Both values go to set together, so the row always gets the mid that belongs to this
		// card's comment list.
		mGoodsPinlun.set(item, mid);

		return contentView;
	}
}
