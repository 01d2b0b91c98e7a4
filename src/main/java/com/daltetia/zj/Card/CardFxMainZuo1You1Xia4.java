/*
 * Binds the string in item to a FxMainZuo1You1Xia4 row, building a new row only when the adapter
 * passes no view to reuse.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainZuo1You1Xia4;

public class CardFxMainZuo1You1Xia4 extends Card<String> {
	public String item;
	
	public CardFxMainZuo1You1Xia4() {
		type=8018;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=FxMainZuo1You1Xia4.getView(context, null);
		}
		// The cast expects the tag set by FxMainZuo1You1Xia4.getView, so a reused view from
		// another card type fails here.
		FxMainZuo1You1Xia4 mFxMainZuo1You1Xia4=(FxMainZuo1You1Xia4)contentView.getTag();
		mFxMainZuo1You1Xia4.set(item);
		
		return contentView;
	}
}
