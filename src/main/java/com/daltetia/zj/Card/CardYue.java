/*
 * Binds an MMoney to a Yue row with card type 8087.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MMoney;
import com.daltetia.zj.item.Yue;

public class CardYue extends Card<MMoney> {
	public MMoney item;

	public CardYue() {
		type = 8087;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Yue.getView(context, null);
		}
		// A reused view must carry a Yue tag; the row is rebound each call.
		Yue mYue = (Yue) contentView.getTag();
		mYue.set(item);

		return contentView;
	}
}
