// Stand-in for the mdx UI/request framework's CardAdapter (the framework is served by no registry).
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter of cards: rows are recycled only between cards of the same class and type (two card classes may share
 * a type value). Kinds first seen after the list view asked for the type count are not recycled.
 */
public class CardAdapter extends MAdapter<Card<?>> {

	private final List<String> kinds = new ArrayList<String>();
	private int typeCount;

	public CardAdapter(Context context, List<Card<?>> list) {
		super(context, list);
	}

	private static String kind(Card<?> card) {
		return card.getClass().getName() + ":" + card.type;
	}

	@Override
	public int getViewTypeCount() {
		if (typeCount == 0) {
			for (Card<?> card : getList()) {
				if (!kinds.contains(kind(card))) {
					kinds.add(kind(card));
				}
			}
			typeCount = Math.max(1, kinds.size());
		}
		return typeCount;
	}

	@Override
	public int getItemViewType(int position) {
		String k = kind(get(position));
		int i = kinds.indexOf(k);
		if (i < 0) {
			kinds.add(k);
			i = kinds.size() - 1;
		}
		return i < getViewTypeCount() ? i : IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return get(position).getView(getContext(), convertView);
	}
}
