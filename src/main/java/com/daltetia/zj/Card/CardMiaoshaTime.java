/*
 * Binds the string in item to a MiaoshaTime row, creating the row with MiaoshaTime.getView only
 * when contentView is null.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.MiaoshaTime;

public class CardMiaoshaTime extends Card<String> {
	public String item;
	
	public CardMiaoshaTime() {
		type=8058;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=MiaoshaTime.getView(context, null);
		}
		MiaoshaTime mMiaoshaTime=(MiaoshaTime)contentView.getTag();
		// The holder gets the current item on every draw, not just on creation.
		mMiaoshaTime.set(item);
		
		return contentView;
	}
}
