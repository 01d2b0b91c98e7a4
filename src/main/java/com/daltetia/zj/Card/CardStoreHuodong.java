/*
 * Binds an MAct to a StoreHuodong row under card type 8074, reusing a passed view.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MAct;
import com.daltetia.zj.item.StoreHuodong;

public class CardStoreHuodong extends Card<MAct> {
	public MAct item;

	public CardStoreHuodong() {
		type = 8074;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = StoreHuodong.getView(context, null);
		}
		// The tag cast fails if the reused view came from another card kind.
		StoreHuodong mStoreHuodong = (StoreHuodong) contentView.getTag();
		mStoreHuodong.set(item);

		return contentView;
	}
}
