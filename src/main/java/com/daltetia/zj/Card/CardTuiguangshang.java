/*
 * Renders an MStore through a Tuiguangshang row, type 8080, reusing any view handed in.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.item.Tuiguangshang;

public class CardTuiguangshang extends Card<MStore> {
	public MStore item;

	public CardTuiguangshang() {
		type = 8080;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Tuiguangshang.getView(context, null);
		}
		// The cast needs the view's tag to be a Tuiguangshang; a null item is passed on as is.
		Tuiguangshang mTuiguangshang = (Tuiguangshang) contentView.getTag();
		mTuiguangshang.set(item);

		return contentView;
	}
}
