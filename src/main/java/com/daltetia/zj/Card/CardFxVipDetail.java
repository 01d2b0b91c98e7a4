/*
 * Supplies a FxVipDetail row under type code 8041, building it only when the adapter has no view
 * to hand back for reuse.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxVipDetail;

public class CardFxVipDetail extends Card<String> {
	public String item;

	public CardFxVipDetail() {
		type = 8041;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			// Views passed in are assumed to come from this call, carrying a FxVipDetail tag.
			contentView = FxVipDetail.getView(context, null);
		}
		FxVipDetail mFxVipDetail = (FxVipDetail) contentView.getTag();

		return contentView;
	}
}
