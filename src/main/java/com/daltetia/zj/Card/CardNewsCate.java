/*
 * Binds the string in item to a NewsCate row, creating the row only when contentView is null and
 * reusing it otherwise.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.NewsCate;

public class CardNewsCate extends Card<String> {
	public String item;
	
	public CardNewsCate() {
		type=8061;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=NewsCate.getView(context, null);
		}
		NewsCate mNewsCate=(NewsCate)contentView.getTag();
		// Called on every draw so a recycled row shows this card's string.
		mNewsCate.set(item);
		
		return contentView;
	}
}
