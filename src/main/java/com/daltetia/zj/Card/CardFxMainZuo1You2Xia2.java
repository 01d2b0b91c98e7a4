/*
 * Shows a FxMainZuo1You2Xia2 row filled from the ModelMore given at construction, under type code
 * 8035, reusing the passed-in view when it is not null.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainZuo1You2Xia2;
import com.daltetia.zj.view.ModelMore;

public class CardFxMainZuo1You2Xia2 extends Card<ModelMore> {
	public String item;
	public ModelMore mModelMore;

	public CardFxMainZuo1You2Xia2(ModelMore mModelMore) {
		type = 8035;
		this.mModelMore = mModelMore;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = FxMainZuo1You2Xia2.getView(context, null);
		}
		// The holder is read back from the view's tag, so this works only on views made by
		// FxMainZuo1You2Xia2.getView; views from other card types fail the cast.
		FxMainZuo1You2Xia2 mFxMainZuo1You2Xia2 = (FxMainZuo1You2Xia2) contentView
				.getTag();
		mFxMainZuo1You2Xia2.set(mModelMore);

		return contentView;
	}
}
