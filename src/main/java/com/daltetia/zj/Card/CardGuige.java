/*
 * Binds the string in item to a Guige row, creating the row only when the adapter passes a null
 * view.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Guige;

public class CardGuige extends Card<String> {
	public String item;
	
	public CardGuige() {
		type=8055;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=Guige.getView(context, null);
		}
		Guige mGuige=(Guige)contentView.getTag();
		// Runs on every call so reused rows show this card's string.
		mGuige.set(item);
		
		return contentView;
	}
}
