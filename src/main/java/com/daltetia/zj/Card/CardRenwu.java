/*
 * Binds an MTask to a Renwu row view; type is set to 8066, a code no other card in this package
 * uses.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MTask;
import com.daltetia.zj.item.Renwu;

public class CardRenwu extends Card<MTask> {
	public MTask item;

	public CardRenwu() {
		type = 8066;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Renwu.getView(context, null);
		}
		// The cast needs a Renwu in the reused view's tag.
		Renwu mRenwu = (Renwu) contentView.getTag();
		mRenwu.set(item);

		return contentView;
	}
}
