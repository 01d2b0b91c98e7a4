/*
 * Holder for an image-only tile: getView inflates item_fenlei_pinpai and tags it with a new
 * holder, whose constructor finds iv_goods. set passes the MCate's icon to that MImageView through
 * setObj; no other MCate field is shown.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MCate;
import com.daltetia.zj.R;

public class FenleiPinpai extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fenlei_pinpai, null);
		convertView.setTag(new FenleiPinpai(convertView));
		return convertView;
	}

	public MImageView iv_goods;

	public FenleiPinpai(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
	}

	/**
	 * No click listener is set here, so the tile only displays the icon.
	 */
	public void set(MCate item) {
		iv_goods.setObj(item.icon);
	}

}
