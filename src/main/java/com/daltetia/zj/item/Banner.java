/*
 * Row holder for the item_banner layout. getView inflates it without a parent, tags the view with
 * its holder and returns it, and set ignores its argument, so the row shows only what its layout
 * holds.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.zj.R;

public class Banner extends BaseItem {

	public Banner(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams") public static View getView(Context context, ViewGroup viewGroup) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
		Banner banner = new Banner(v);
		v.setTag(banner);
		return v;
	}

	private void initView() {
		contentview.setTag(this);
	}

	public void set(String string) {
	};
}
