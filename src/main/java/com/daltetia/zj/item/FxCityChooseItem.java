/*
 * Shows one letter group of the city list: a letter heading above a grid with one child view per
 * city in the group. set rebuilds the grid from the group's cities and keeps the whole list, which
 * getPositionForSection then scans to find where a letter's group starts.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.zj.R;
import com.daltetia.zj.list.SortModel;
import com.daltetia.shoppingcar.widget.FixGridLayout;

import java.util.List;

public class FxCityChooseItem extends BaseItem {
	/**
	 * Assigned only in set, so getPositionForSection needs set to have run first.
	 */
	public java.util.List<SortModel> list;
	public TextView mTextView_zimu;
	public FixGridLayout mFixGridLayout;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_city_choose_item, null);
		convertView.setTag(new FxCityChooseItem(convertView));
		return convertView;
	}

	public FxCityChooseItem(View view) {
		super();
		this.contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mTextView_zimu = (TextView) contentview
				.findViewById(R.id.mTextView_zimu);
		mFixGridLayout = (FixGridLayout) contentview
				.findViewById(R.id.mFixGridLayout);
	}

	public void set(SortModel item, java.util.List<SortModel> list, int position) {
		this.list = list;
		mTextView_zimu.setText(item.getSortLetters());
		// Clears the grid first, so calling set again replaces the city views instead of adding to
		// them.
		mFixGridLayout.removeAllViews();
		for (int i = 0; i < item.getmMCitys().size(); i++) {
			View mview = FxCityChooseItemcenterSon.getView(context, null);
			mFixGridLayout.addView(mview);
			((FxCityChooseItemcenterSon) mview.getTag()).set(item.getmMCitys()
					.get(i));
		}
	}

	public int getPositionForSection(int section) {
		for (int i = 0; i < list.size(); i++) {
			String sortStr = list.get(i).getSortLetters();
			// Only the first character of the upper-cased sort letters is compared; an empty sort
			// string throws here.
			char firstChar = sortStr.toUpperCase().charAt(0);

			// Section is compared as a character code, e.g. section 'B' (66) matches sort letters
			// "b".
			if (firstChar == section) {
				return i;
			}
		}
		// -1 means no group starts with that letter.
		return -1;
	}

}
