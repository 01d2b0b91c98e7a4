/*
 * Shows each MQuickFocus as an image stretched with FIT_XY and, on tap, opens a link or goods
 * screen chosen by redirectType; any other value does nothing.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MQuickFocus;
import com.daltetia.zj.frg.FrgGoodsDetail;
import com.daltetia.zj.frg.FrgPtDetail;

import java.util.List;

public class AdaQiangGouFocus extends MAdapter<MQuickFocus> {

	public AdaQiangGouFocus(Context context, List<MQuickFocus> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MQuickFocus item = get(position);
		// Only a missing view is created; a reused one is assumed to be the MImageView made here,
		// as both casts below need.
		if (convertView == null)
			convertView = new MImageView(getContext());
		((MImageView) convertView).setObj(item.img);
		((MImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
		// Rebinding replaces the listener, so it acts on the item bound last; links open in a
		// TitleAct, goods in a NoTitleAct.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (item.redirectType == 1) {// 普通链接
					Helper.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "url", item.redirectContent, "title",
							"详情");
				} else if (item.redirectType == 2) {// 跳子系统链接
					// redirectContent is appended to BaseConfig.getUri(), so a value "x" loads
					// BaseConfig.getUri() + "x".
					Helper.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "url",
							BaseConfig.getUri() + item.redirectContent, "title", "详情");
				} else if (item.redirectType == 3) {// 商品
					Helper.startActivity(getContext(), FrgGoodsDetail.class, NoTitleAct.class, "mid",
							item.redirectContent);
				}
			}
		});
		return convertView;
	}
}
