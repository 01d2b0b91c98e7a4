/*
 * Binds a String to a Wode row, type 8083; CardWode1 does the same with a Wode1 row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Wode;

public class CardWode extends Card<String> {
	public String item;

	public CardWode() {
		type = 8083;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Wode.getView(context, null);
		}
		// Needs a Wode holder in the tag.
		Wode mWode = (Wode) contentView.getTag();
		mWode.set(item);

		return contentView;
	}
}
