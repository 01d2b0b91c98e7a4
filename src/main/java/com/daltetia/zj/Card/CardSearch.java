/*
 * Shows the String held in item through a Search row view, creating the view only when none is
 * passed in.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Search;

public class CardSearch extends Card<String> {
	public String item;

	public CardSearch() {
		type = 8067;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = Search.getView(context, null);
		}
		// Rebound on every call, since a recycled view may still show an earlier item.
		Search mSearch = (Search) contentView.getTag();
		mSearch.set(item);

		return contentView;
	}
}
