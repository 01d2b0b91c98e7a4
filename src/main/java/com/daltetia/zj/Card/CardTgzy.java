/*
 * Binds an MStore to a Tgzy row; CardTuiguangshang takes the same MStore but draws it with a
 * Tuiguangshang row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.item.Tgzy;

public class CardTgzy extends Card<MStore> {
	public MStore item;

	public CardTgzy() {
		type = 8078;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Tgzy.getView(context, null);
		}
		Tgzy mTgzy = (Tgzy) contentView.getTag();
		// Rebound every call for recycled views.
		mTgzy.set(item);

		return contentView;
	}
}
