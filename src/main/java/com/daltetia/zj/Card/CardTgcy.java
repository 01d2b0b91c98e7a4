/*
 * Shows one Model4XiaJi through a Tgcy row, type 8077.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.view.Model4XiaJi;
import com.daltetia.zj.item.Tgcy;

public class CardTgcy extends Card<Model4XiaJi> {
	public Model4XiaJi item;

	public CardTgcy() {
		type = 8077;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Tgcy.getView(context, null);
		}
		// The row holder comes from the view's tag; a view with any other tag fails the cast.
		Tgcy mTgcy = (Tgcy) contentView.getTag();
		mTgcy.set(item);

		return contentView;
	}
}
