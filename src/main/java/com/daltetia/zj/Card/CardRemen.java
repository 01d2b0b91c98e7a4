/*
 * Binds the string in item to a Remen row under type code 8065, creating a row only when
 * contentView is null.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Remen;

public class CardRemen extends Card<String> {
	public String item;
	
	public CardRemen() {
		type=8065;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=Remen.getView(context, null);
		}
		Remen mRemen=(Remen)contentView.getTag();
		// Runs on every draw so reused rows take this card's string.
		mRemen.set(item);
		
		return contentView;
	}
}
