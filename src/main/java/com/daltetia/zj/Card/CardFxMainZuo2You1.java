/*
 * Shows a FxMainZuo2You1 row bound to a ModelMore supplied at construction, inflating a row only
 * when no reusable view is offered.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainZuo2You1;
import com.daltetia.zj.view.ModelMore;

public class CardFxMainZuo2You1 extends Card<String> {
	public String item;
	public ModelMore mModelMore;

	/**
	 * The ModelMore is required up front because getView passes it to the row holder, and a null
	 * here reaches set unchanged.
	 */
	public CardFxMainZuo2You1(ModelMore mModelMore) {
		type = 8036;
		this.mModelMore = mModelMore;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = FxMainZuo2You1.getView(context, null);
		}
		FxMainZuo2You1 mFxMainZuo2You1 = (FxMainZuo2You1) contentView.getTag();
		mFxMainZuo2You1.set(mModelMore);

		return contentView;
	}
}
