/*
 * Shows each MFocus as an image stretched with FIT_XY and, on tap, opens one of two screens chosen
 * by its redirectType.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MFocus;
import com.daltetia.zj.frg.FrgFxDuihuanDetail;
import com.daltetia.zj.frg.FrgFxYouhuiquan;

import java.util.List;

public class AdaJifenFocus extends MAdapter<MFocus> {

	public AdaJifenFocus(Context context, List<MFocus> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MFocus item = get(position);
		// A reused view is not checked, so every view handed back must be the MImageView made
		// here, or the casts below fail.
		if (convertView == null)
			convertView = new MImageView(getContext());
		((MImageView) convertView).setObj(item.img);
		((MImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
		// The listener captures the item read at this bind and is replaced on every bind, so a
		// recycled view opens its current item; other redirectType values are ignored.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (item.redirectType == 3) {// 兑换详情
					Helper.startActivity(getContext(), FrgFxDuihuanDetail.class, NoTitleAct.class, "mid",
							item.redirectContent);
				} else if (item.redirectType == 5) {// 优惠券
					Helper.startActivity(getContext(), FrgFxYouhuiquan.class, NoTitleAct.class);
				}
			}
		});
		return convertView;
	}
}
