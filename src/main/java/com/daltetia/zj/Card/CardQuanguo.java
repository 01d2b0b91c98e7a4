/*
 * Binds the string in item to a Quanguo row, building the row only when the adapter has no view to
 * reuse.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Quanguo;

public class CardQuanguo extends Card<String> {
	public String item;
	
	public CardQuanguo() {
		type=8064;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=Quanguo.getView(context, null);
		}
		Quanguo mQuanguo=(Quanguo)contentView.getTag();
		// Rebinding on each call replaces the text of a reused row.
		mQuanguo.set(item);
		
		return contentView;
	}
}
