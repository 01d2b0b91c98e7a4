package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.item.PinTaiYhq;

public class CardFxPintaiYhq extends Card<MCoupon> {
	public MCoupon item;
	
	public CardFxPintaiYhq() {
		type=8037;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=PinTaiYhq.getView(context, null);
		}
		// Relies on the tag set by PinTaiYhq.getView; a view built by another card fails this
		// cast.
		PinTaiYhq mFxPintaiYhq=(PinTaiYhq)contentView.getTag();
		mFxPintaiYhq.set(item);
		
		return contentView;
	}
}
