package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxPintaiYhq;

public class CardFxPintaiYhq extends Card<String> {
	public String item;
	
	public CardFxPintaiYhq() {
		type=8037;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=FxPintaiYhq.getView(context, null);
		}
		// Relies on the tag set by FxPintaiYhq.getView; a view built by another card fails this
		// cast.
		FxPintaiYhq mFxPintaiYhq=(FxPintaiYhq)contentView.getTag();
		mFxPintaiYhq.set(item);
		
		return contentView;
	}
}
