/*
 * Passes its String item to a Tuiguangdianpu row view under card type 8079, creating that view
 * only when none is given.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Tuiguangdianpu;

public class CardTuiguangdianpu extends Card<String> {
	public String item;

	public CardTuiguangdianpu() {
		type = 8079;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Tuiguangdianpu.getView(context, null);
		}
		// Requires a Tuiguangdianpu holder in the reused view's tag.
		Tuiguangdianpu mTuiguangdianpu = (Tuiguangdianpu) contentView.getTag();
		mTuiguangdianpu.set(item);

		return contentView;
	}
}
