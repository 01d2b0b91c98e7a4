/*
 * Supplies a FxYouhuiquan row under type code 8044, creating a new row with FxYouhuiquan.getView
 * only if contentView is null.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxYouhuiquan;

public class CardFxYouhuiquan extends Card<String> {
	public String item;

	public CardFxYouhuiquan() {
		type = 8044;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = FxYouhuiquan.getView(context, null);
		}
		// The cast succeeds only on views whose tag was set by FxYouhuiquan.getView.
		FxYouhuiquan mFxYouhuiquan = (FxYouhuiquan) contentView.getTag();

		return contentView;
	}
}
