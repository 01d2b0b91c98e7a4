/*
 * Supplies a FxXiaoxiSon row under type code 8043, building one with FxXiaoxiSon.getView only when
 * contentView is null and returning the given view otherwise.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxXiaoxiSon;

public class CardFxXiaoxiSon extends Card<String> {
	public String item;

	public CardFxXiaoxiSon() {
		type = 8043;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = FxXiaoxiSon.getView(context, null);
		}
		FxXiaoxiSon mFxXiaoxiSon = (FxXiaoxiSon) contentView.getTag();

		return contentView;
	}
}
