/*
 * Holder for a home-page layout that only inflates and tags its view: it looks up no child views,
 * binds no data and listens for no taps.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.zj.R;

public class FxMainZuo1You1Xia4 extends BaseItem {

	public FxMainZuo1You1Xia4(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_main_zuo1_you1_xia4, null);
		convertView.setTag(new FxMainZuo1You1Xia4(convertView));
		return convertView;
	}

	private void initView() {
		// The tag lets a recycled view give back this holder.
		contentview.setTag(this);
	}

	public void set(String item) {
	}
}
