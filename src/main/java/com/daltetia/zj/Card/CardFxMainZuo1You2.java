/*
 * Shows a FxMainZuo1You2 row filled from the ModelMore given to the constructor, reusing the
 * passed-in view when there is one.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainZuo1You2;
import com.daltetia.zj.view.ModelMore;

public class CardFxMainZuo1You2 extends Card<String> {
	public String item;
	public ModelMore mModelMore;
	/**
	 * The constructor stores the ModelMore reference, and getView rebinds that same object on
	 * every call, so each redraw shows its current state.
	 */
	public CardFxMainZuo1You2(ModelMore mModelMore) {
		type=8034;
		this.mModelMore=mModelMore;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=FxMainZuo1You2.getView(context, null);
		}
		FxMainZuo1You2 mFxMainZuo1You2=(FxMainZuo1You2)contentView.getTag();
		mFxMainZuo1You2.set(mModelMore);
		
		return contentView;
	}
}
