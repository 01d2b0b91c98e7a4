/*
 * Shows a coupon banner image that reacts to taps. set stores the coupon and loads its styleParam
 * into the image. When F.isEmpty(F.UserId) is false, a tap issues the GetTicket API load with the
 * stored coupon's id; otherwise it calls F.showToast2Login instead. The load names GetTicket below
 * as its response method, so set must have run before a tap.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

public class StoreYouhuiquan extends BaseItem {
	public MImageView clkiv_img;
	/**
	 * Coupon from the last set call; its id is the argument of the GetTicket load.
	 */
	private MCoupon item;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_store_youhuiquan, null);
		convertView.setTag(new StoreYouhuiquan(convertView));
		return convertView;
	}

	public StoreYouhuiquan(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		clkiv_img = (MImageView) contentview.findViewById(R.id.clkiv_img);
		clkiv_img.setOnClickListener(this);
	}

	public void set(MCoupon item) {
		this.item = item;
		clkiv_img.setObj(item.styleParam);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == clkiv_img.getId()) {
			if (!F.isEmpty(F.UserId)) {
				// Passes this holder and the string "GetTicket", which matches the callback
				// method's name below, so renaming that method breaks the link.
				ApisFactory.getApiMGetTicket().load(context, this, "GetTicket", item.id);
			} else {
				F.showToast2Login(context);
			}
		}
	}
	
	public void GetTicket(MRet ret,Son s){
		// A toast appears only when a result came back and the Son reports error 0; every other
		// outcome is silent here.
		if (ret != null && s.getError() == 0) {
			Helper.toast("领取成功", context);
		}		
	}
}
