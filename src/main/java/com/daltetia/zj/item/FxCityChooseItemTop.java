/*
 * Shows one of the headed sections above the letter list. The type picks the heading: 0 for the
 * located city, 1 for the common city, 2 for the hot cities. Each city becomes an
 * FxCityChooseItemTopSon view in the grid, styled by the same type.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.zj.R;
import com.daltetia.shoppingcar.widget.FixGridLayout;
import com.daltetia.zj.view.ModelCity;

import java.util.List;

public class FxCityChooseItemTop extends BaseItem {
	public TextView mTextView_zimu;
	public FixGridLayout mFixGridLayout;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_city_choose_item_top, null);
		convertView.setTag(new FxCityChooseItemTop(convertView));
		return convertView;
	}

	public FxCityChooseItemTop(View view) {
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

	public void set(List<ModelCity> items, int type) {
		// Cleared first, so a repeated set replaces the grid's contents.
		mFixGridLayout.removeAllViews();
		if (type == 0) {
			mTextView_zimu.setText("定位城市");
			// Types 0 and 1 show only the first city, so items must not be empty for them.
			View view = FxCityChooseItemTopSon.getView(context, null);
			((FxCityChooseItemTopSon) view.getTag()).set(items.get(0), type);
			mFixGridLayout.addView(view);
		} else if (type == 1) {
			mTextView_zimu.setText("常用城市");
			View view = FxCityChooseItemTopSon.getView(context, null);
			((FxCityChooseItemTopSon) view.getTag()).set(items.get(0), type);
			mFixGridLayout.addView(view);
		} else if (type == 2) {
			// The hot-city type adds a view for every city, in list order.
			mTextView_zimu.setText("热门城市");
			for (int i = 0; i < items.size(); i++) {
				View view = FxCityChooseItemTopSon.getView(context, null);
				((FxCityChooseItemTopSon) view.getTag())
						.set(items.get(i), type);
				mFixGridLayout.addView(view);
			}
		}

	}
}
