/*
 * Same pattern as CardWode but with a Wode1 row and card type 8084; the view is inflated only when
 * none is passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Wode1;

public class CardWode1 extends Card<String> {
	public String item;

	public CardWode1() {
		type = 8084;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Wode1.getView(context, null);
		}
		// A reused view must hold a Wode1 tag.
		Wode1 mWode1 = (Wode1) contentView.getTag();
		mWode1.set(item);

		return contentView;
	}
}
