/*
 * Inflates and binds one category tab. getView creates the layout, wraps it in this holder and
 * stores the holder as the view's tag, so callers can read it back with getTag. set then fills in
 * the category and its position. A click on the inner layout broadcasts two messages to
 * FrgEverydayTejia: 665 carries the position and 666 carries the category id.
 */
package com.daltetia.zj.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.zj.R;
import com.daltetia.zj.item.BaseItem;

public class EverydayTejia_Horizontal_Son extends BaseItem {
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_everyday_tejia_horizontal_son, null);
		EverydayTejia_Horizontal_Son mTag = new EverydayTejia_Horizontal_Son(
				convertView);
		convertView.setTag(mTag);
		return convertView;
	}

	public EverydayTejia_Horizontal_Son(View convertView) {
		contentview = convertView;
		context = convertView.getContext();
		initView();
	}

	private void initView() {
		// Repeats the tag that getView sets. The constructor alone is then enough for getTag to
		// return this holder.
		contentview.setTag(this);
		mTextView = (TextView) contentview.findViewById(R.id.mTextView);
		mLinearLayout = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout);
		mLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// index and item are read when the click happens, so they reflect the latest set
				// call. set must run before the first click.
				Frame.HANDLES
						.sentAll("FrgEverydayTejia", 665, index);
				Frame.HANDLES
						.sentAll("FrgEverydayTejia", 666, item.id);
			}
		});

	}

	public void set(MCategory item, int index) {

		this.item = item;
		mTextView.setText(item.title);
		this.index = index;

	}

	public MCategory item;
	public TextView mTextView;
	public LinearLayout mLinearLayout;
	public int index = 0;
}
