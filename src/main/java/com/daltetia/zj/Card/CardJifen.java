/*
 * getView returns the passed view unchanged, so it returns null when there is no view to reuse.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;

public class CardJifen extends Card<String> {
	public String item;
	
	public CardJifen() {
		type=8056;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		return contentView;
	}
}
