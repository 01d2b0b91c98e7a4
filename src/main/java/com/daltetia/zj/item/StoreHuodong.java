/*
 * Shows one activity block: a blurred theme image, its title, and a nested list of the activity's
 * goods. The back view's background alpha is set once when the holder is built, while set rebinds
 * the image, title and list adapter on each call.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MAct;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaGoodsList;
import com.daltetia.zj.view.MyListView;

public class StoreHuodong extends BaseItem {
	public ImageView iv_back;
	public MImageView iv_theme;
	public MyListView lv_goods;
	public TextView tv_theme;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_store_huodong, null);
		convertView.setTag(new StoreHuodong(convertView));
		return convertView;
	}

	public StoreHuodong(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		iv_theme = (MImageView) contentview.findViewById(R.id.iv_theme);
		iv_back = (ImageView) contentview.findViewById(R.id.iv_back);
		tv_theme = (TextView) contentview.findViewById(R.id.tv_theme);
		lv_goods = (MyListView) contentview.findViewById(R.id.lv_goods);
		// 153 out of the 255 maximum makes the background drawable about 60 percent opaque.
		iv_back.getBackground().setAlpha(153);
	}

	public void set(MAct item) {
		iv_theme.setObj(item.logo);
		// Blur level 15 is applied to the theme image right after its source is set.
		iv_theme.setBlur(15);
		tv_theme.setText(item.title);
		// A new adapter is created on every bind, so a recycled row drops the previous activity's
		// goods and shows item.list.
		lv_goods.setAdapter(new AdaGoodsList(context, item.list));
	}
}
