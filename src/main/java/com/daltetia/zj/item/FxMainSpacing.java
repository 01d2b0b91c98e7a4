/*
 * Holder for a home-page spacer row: it inflates the spacing layout and tags the view with itself,
 * but binds no data and handles no taps.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.zj.R;

public class FxMainSpacing extends BaseItem {

	public FxMainSpacing(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_main_spacing, null);
		convertView.setTag(new FxMainSpacing(convertView));
		return convertView;
	}

	private void initView() {
		// The tag is how a recycled view gives back its holder.
		contentview.setTag(this);
	}

	public void set(String item) {
	}
}
