/*
 * Holder for a single-text row: getView inflates item_fenlei and tags it with a new holder, whose
 * constructor looks up the MarqueeTextView kept in the public tv_fenlei field.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.zj.R;
import com.daltetia.zj.view.MarqueeTextView;

public class Fenlei extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fenlei, null);
		// Both this call and initView set the tag to the same new holder, so getTag returns a
		// Fenlei either way.
		convertView.setTag(new Fenlei(convertView));
		return convertView;
	}

	public MarqueeTextView tv_fenlei;

	public Fenlei(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		tv_fenlei = (MarqueeTextView) contentview.findViewById(R.id.tv_fenlei);
	}

	public void set(String item) {

	}

}
