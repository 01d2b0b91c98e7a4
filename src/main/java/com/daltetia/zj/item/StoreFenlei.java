/*
 * Shows one category row whose label is the bound category's title, and opens a goods-list screen
 * for that category when tapped. getView inflates the row and builds the holder. set stores both
 * the category and the mid value it is given. onClick reads both when launching the screen, so set
 * must run before the first tap or item is null.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgStoreGoodslist;

public class StoreFenlei extends BaseItem {
	public LinearLayout clklin_fenlei;
	/**
	 * Copied from the set argument and forwarded unchanged as the "mid" extra on click.
	 */
	private String mid;
	public TextView tv_fenlei;
	public MCategory item;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_store_fenlei, null);
		convertView.setTag(new StoreFenlei(convertView));
		return convertView;
	}

	public StoreFenlei(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		clklin_fenlei = (LinearLayout) contentview.findViewById(R.id.clklin_fenlei);
		tv_fenlei = (TextView) contentview.findViewById(R.id.tv_fenlei);
		clklin_fenlei.setOnClickListener(this);
	}

	public void set(MCategory item,String mid) {
		this.item = item;
		this.mid = mid;
		tv_fenlei.setText(item.title);
	}

	@Override
	public void onClick(View v) {
		// Only the row container registers this holder as its listener, so matching its id is
		// enough. Extras are passed as key/value pairs: "mid" gets the stored mid and "cateCode"
		// gets item.id.
		if (v.getId() == clklin_fenlei.getId()) {
			Helper.startActivity(this.context, FrgStoreGoodslist.class, TitleAct.class,"mid",mid,"cateCode",item.id);
		}
	}

}
