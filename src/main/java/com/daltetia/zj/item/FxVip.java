/*
 * Binds one VIP-level tile showing a logo and a level prefixed with V. Tapping the logo opens the
 * VIP detail screen with the activity's id, logo and level, and records that level in the static
 * F.Vip.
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
import com.daltetia.fx.proto.MAct;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgFxVipDetail;

public class FxVip extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_vip, null);
		convertView.setTag(new FxVip(convertView));
		return convertView;
	}

	// widget
	public MImageView mMImageView;
	public TextView tv_vip;
	public FxVip(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
		tv_vip= (TextView) contentview.findViewById(R.id.tv_vip);
	}
	/**
	 * The set parameter shadows this field, so the click listener uses the captured parameter; the
	 * field only keeps the latest bound activity reachable from outside.
	 */
	public MAct item;
	public void set(final MAct item) {
		this.item= item;
		// For vip 3 the badge reads V3.
		tv_vip.setText("V"+item.vip);
		mMImageView.setObj(item.logo);
		mMImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The level is sent as a String extra through "" + item.vip, while the id and the
				// logo are passed as they are.
				Helper.startActivity(context, FrgFxVipDetail.class, TitleAct.class, "mid",
						item.id,"img",item.logo,"vip",""+item.vip);
				// F.Vip is a shared static, so it holds the level of the last tile tapped until
				// another tap replaces it.
				F.Vip = item.vip;
			}
		});
	}
}
