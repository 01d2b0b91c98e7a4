package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MUser;
import com.daltetia.zj.item.Wode2;

/**
 * Binds an MUser to a Wode2 row, type 8085.
 */
public class CardWode2 extends Card<MUser> {
	public MUser item;

	/**
	 * Leaves item null until the field is assigned.
	 */
	public CardWode2() {
		type = 8085;
	}

	/**
	 * Sets both type and item, so the card is ready for getView at once.
	 */
	public CardWode2(MUser item) {
		type = 8085;
		this.item = item;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Wode2.getView(context, null);
		}
		Wode2 mWode2 = (Wode2) contentView.getTag();
		mWode2.set(item);

		return contentView;
	}
}
