/*
 * Holds a list row built from item_tupian and looks up its one RelativeLayout; the row shows only
 * what that layout contains.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltetia.zj.R;

public class Tupian extends BaseItem {

	public RelativeLayout mRelativeLayout;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.item_tupian, null);
		view.setTag(new Tupian(view));
		return view;
	}

	public Tupian(View view) {
		this.contentview = view;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mRelativeLayout = (RelativeLayout) contentview
				.findViewById(R.id.mRelativeLayout);
	}

	/**
	 * The string passed in is not read, so calling set leaves the row unchanged.
	 */
	public void set(String item) {

	}

}
