/*
 * Binds an MCoupon to a PinTaiYhq row under type code 8089, the same row class CardFxPintaiYhq
 * uses with a different type code.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.item.PinTaiYhq;

public class CardPintaiYhq extends Card<MCoupon> {
	public MCoupon item;
	
	public CardPintaiYhq() {
		type=8089;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=PinTaiYhq.getView(context, null);
		}
		// The cast needs a view made by PinTaiYhq.getView; views made by other row classes fail
		// here.
		PinTaiYhq mPintaiYhq=(PinTaiYhq)contentView.getTag();
		mPintaiYhq.set(item);
		
		return contentView;
	}
}
