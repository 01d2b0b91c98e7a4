/*
 * Supplies a NewsComment row under type code 8062, creating the row with NewsComment.getView when
 * contentView is null and returning the view.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.NewsComment;

public class CardNewsComment extends Card<String> {
	public String item;
	
	public CardNewsComment() {
		type=8062;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=NewsComment.getView(context, null);
		}
		NewsComment mNewsComment=(NewsComment)contentView.getTag();
		
		return contentView;
	}
}
