/*
 * Holds a row that wraps a paging list view, which is found once in initView and exposed through
 * the public mMPageListView field.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.zj.R;

public class FxXiaoxi extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_xiaoxi, null);
		convertView.setTag(new FxXiaoxi(convertView));
		return convertView;
	}

	// widget
	public MPageListView mMPageListView;

	public FxXiaoxi(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mMPageListView = (MPageListView) contentview.findViewById(R.id.mMPageListView);
	}

	/**
	 * Ignores its argument and changes nothing on the row; the inner list is reached only through
	 * mMPageListView.
	 */
	public void set(final String item) {
	}
}
