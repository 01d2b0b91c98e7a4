/*
 * Inflates a row with an image and a text view. set loads the fixed "ASSETS:b.png" image into the
 * image view whatever string it receives, and never sets the text view.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.R;

public class Tag extends BaseItem {
	public MImageView iv_tag;
	public TextView tv_tag;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
		convertView.setTag(new Tag(convertView));
		return convertView;
	}

	public Tag(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	/**
	 * Stores the holder as the row's tag so a recycled row can fetch it without repeating the view
	 * lookups.
	 */
	private void initView() {
		this.contentview.setTag(this);
		iv_tag = (MImageView) contentview.findViewById(R.id.iv_tag);
		tv_tag = (TextView) contentview.findViewById(R.id.tv_tag);
	}

	public void set(String item) {
		iv_tag.setObj("ASSETS:b.png");
	}
}
