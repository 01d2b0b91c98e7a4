/*
 * Lists SortModel rows for choosing a city and finds the first row filed under an index letter.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.zj.item.FxCityChooseItem;
import com.daltetia.zj.list.SortModel;

import java.util.List;

public class AdaFxCityChooseItem extends MAdapter<SortModel> {

	public AdaFxCityChooseItem(Context context, List<SortModel> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		SortModel mSortModel = get(position);
		if (convertView == null) {
			convertView = FxCityChooseItem.getView(getContext(), parent);
		}
		FxCityChooseItem item = (FxCityChooseItem) convertView.getTag();
		// The row also gets the whole list and its own position, besides its model.
		item.set(mSortModel, getList(), position);
		return convertView;
	}

	// First row whose letter is the given one, or -1.
	public int getPositionForSection(int section) {
		// Linear scan: the first char of each uppercased sort string is compared with section as a
		// char code, so section 66 matches a row sorted under "b" or "B"; every sort string must
		// be non-empty for charAt(0).
		for (int i = 0; i < getCount(); i++) {
			String sortStr = get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
}
