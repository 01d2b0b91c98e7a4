/*
 * Inflates a store row with a logo, a name text view and a button. It registers the holder as the
 * button's click listener. set loads the fixed "ASSETS:b.png" asset into the logo whatever string
 * it receives, and leaves the name text untouched.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.R;

public class Tuiguangdianpu extends BaseItem {
	public Button btn_go_store;
	public MImageView iv_logo;
	public TextView tv_store_name;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_tuiguangdianpu, null);
		convertView.setTag(new Tuiguangdianpu(convertView));
		return convertView;
	}

	public Tuiguangdianpu(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	/**
	 * The holder is stored as the row's tag before the lookups, matching the other row holders.
	 */
	private void initView() {
		this.contentview.setTag(this);
		iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
		tv_store_name = (TextView) contentview.findViewById(R.id.tv_store_name);
		btn_go_store = (Button) contentview.findViewById(R.id.btn_go_store);
		// Button taps arrive in this holder's onClick, which compares ids to find the source.
		btn_go_store.setOnClickListener(this);
	}

	public void set(String item) {
		iv_logo.setObj("ASSETS:b.png");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == btn_go_store.getId()) {
			
		}
	}
}
