/*
 * Holder whose LinearLayout holds views supplied by the caller: set appends one child and
 * removeView detaches one, so repeated set calls stack the children in call order.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltetia.zj.R;

public class FxAll extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_all, null);
		convertView.setTag(new FxAll(convertView));
		return convertView;
	}

	public FxAll(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}
	public LinearLayout mLinearLayout;
	private void initView() {
		contentview.setTag(this);
		mLinearLayout = (LinearLayout) contentview.findViewById(R.id.mLinearLayout);
	}
	/**
	 * Android throws IllegalStateException if item already has a parent, so item must be detached
	 * from any other parent first.
	 */
	public void set(View item) {
		mLinearLayout.addView(item);
	}
	public void removeView(View item){
		mLinearLayout.removeView(item);
	}
}
