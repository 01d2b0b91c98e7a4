/*
 * Binds an MMoney record to a Tuiguangshouyi row; CardYue shows the same MMoney type with a Yue
 * row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MMoney;
import com.daltetia.zj.item.Tuiguangshouyi;

public class CardTuiguangshouyi extends Card<MMoney> {
	public MMoney item;

	public CardTuiguangshouyi() {
		type = 8081;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Tuiguangshouyi.getView(context, null);
		}
		// A reused view must carry a Tuiguangshouyi tag, or the cast fails.
		Tuiguangshouyi mTuiguangshouyi = (Tuiguangshouyi) contentView.getTag();
		mTuiguangshouyi.set(item);

		return contentView;
	}
}
