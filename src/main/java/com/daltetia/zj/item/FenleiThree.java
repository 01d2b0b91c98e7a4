/*
 * Holder for a tile with an icon and a name. getView inflates item_fenlei_three and tags it with a
 * new holder, whose constructor finds both views. set then binds one MCate and makes its image
 * open FrgGoodslist with that item's id.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MCate;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgGoodslist;

public class FenleiThree extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fenlei_three, null);
		convertView.setTag(new FenleiThree(convertView));
		return convertView;
	}

	public MImageView iv_goods;
	public TextView tv_name;

	public FenleiThree(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
		tv_name = (TextView) contentview.findViewById(R.id.tv_name);
	}

	public void set(final MCate item) {
		iv_goods.setObj(item.icon);
		tv_name.setText(item.title);
		// Only the image is clickable. The listener captures item, so a reused tile opens the
		// entry bound last. The id is passed under the key cateCode, with FrgGoodslist shown
		// inside TitleAct.
		iv_goods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgGoodslist.class,
						TitleAct.class, "cateCode", item.id);
			}
		});
	}

}
