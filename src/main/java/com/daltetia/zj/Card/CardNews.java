/*
 * Supplies a News row under type code 8060, building it with News.getView only when no view is
 * passed in and returning it.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.News;

public class CardNews extends Card<String> {
	public String item;
	
	public CardNews() {
		type=8060;
	}
	
	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView=News.getView(context, null);
		}
		News mNews=(News)contentView.getTag();
		
		return contentView;
	}
}
