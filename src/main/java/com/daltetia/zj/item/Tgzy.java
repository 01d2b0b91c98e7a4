/*
 * Shows a store card with a circular logo, the store name and the address. Tapping the card area
 * opens the store-detail fragment inside TitleAct, passing the store's id as "mid".
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgStoreDetail;

public class Tgzy extends BaseItem {
	public MImageView iv_logo;
	public RelativeLayout rel_store;
	public TextView tv_store_address;
	public TextView tv_store_name;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_tgzy, null);
		convertView.setTag(new Tgzy(convertView));
		return convertView;
	}

	public Tgzy(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
		tv_store_name = (TextView) contentview.findViewById(R.id.tv_store_name);
		tv_store_address = (TextView) contentview.findViewById(R.id.tv_store_address);
		rel_store = (RelativeLayout) contentview.findViewById(R.id.rel_store);
		// Circle mode is set once at creation, so every logo loaded by later set calls uses it.
		iv_logo.setCircle(true);
	}

	public  void set(MStore item) {
		iv_logo.setObj(item.logo);
		tv_store_name.setText(item.title);
		tv_store_address.setText(item.address);
		// A fresh listener is attached on every bind, replacing the previous one, so a recycled
		// card opens the store it currently shows. The anonymous class captures the item
		// parameter, which works because item is never reassigned.
		rel_store.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Only the id travels to the detail screen; the name and address shown here are
				// not passed along.
				Helper.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", item.id);
			}
		});
	}
}
