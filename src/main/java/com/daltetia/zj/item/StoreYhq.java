/*
 * Shows one coupon with a circular image, the store name, a validity line, a minimum-spend line,
 * and the coupon value drawn as a row of digit images. set fills the texts and then rebuilds the
 * digit row. It calls Num once per character of the value, and Num turns one character into an
 * ImageView with the matching digit drawable as its background.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.R;

public class StoreYhq extends BaseItem {
	public MImageView iv_goods;
	public LinearLayout lin_num;
	public TextView tv_man;
	public TextView tv_name;
	public TextView tv_time;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_store_yhq, null);
		convertView.setTag(new StoreYhq(convertView));
		return convertView;
	}

	public StoreYhq(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
		tv_name = (TextView) contentview.findViewById(R.id.tv_name);
		tv_time = (TextView) contentview.findViewById(R.id.tv_time);
		tv_man = (TextView) contentview.findViewById(R.id.tv_man);
		lin_num = (LinearLayout) contentview.findViewById(R.id.lin_num);
		iv_goods.setCircle(true);
	}

	public void set(MCoupon item) {
		iv_goods.setObj(item.img);
		tv_name.setText(item.storeName);
		// beginTime and endTime are joined by a hyphen after the label, so values A and B give
		// "有效期：A-B".
		tv_time.setText("有效期：" + item.beginTime + "-" + item.endTime);
		// The full threshold is placed between the two fixed parts, so full = 100 shows "满100使用".
		tv_man.setText("满" + item.full + "使用");

		// Cleared first so a recycled row does not keep digit images left over from the previous
		// coupon.
		lin_num.removeAllViews();
		// One image per character of value: "50" adds the 5 image and then the 0 image, and an
		// empty string leaves the row empty.
		for (int i = 0; i < item.value.length(); i++) {
			lin_num.addView(Num(item.value.charAt(i)+""));
		}
	}

	/**
	 * Each input is matched against "0" through "9" in turn; any other string, such as "." or a
	 * multi-character one, returns an ImageView with no background set.
	 */
	public View Num(String num) {
		ImageView view = new ImageView(context);
		if (num.equals("0")) {
			view.setBackgroundResource(R.drawable.fxmb_font_0_n);
		} else if (num.equals("1")) {
			view.setBackgroundResource(R.drawable.fxmb_font_1_n);
		} else if (num.equals("2")) {
			view.setBackgroundResource(R.drawable.fxmb_font_2_n);
		} else if (num.equals("3")) {
			view.setBackgroundResource(R.drawable.fxmb_font_3_n);
		} else if (num.equals("4")) {
			view.setBackgroundResource(R.drawable.fxmb_font_4_n);
		} else if (num.equals("5")) {
			view.setBackgroundResource(R.drawable.fxmb_font_5_n);
		} else if (num.equals("6")) {
			view.setBackgroundResource(R.drawable.fxmb_font_6_n);
		} else if (num.equals("7")) {
			view.setBackgroundResource(R.drawable.fxmb_font_7_n);
		} else if (num.equals("8")) {
			view.setBackgroundResource(R.drawable.fxmb_font_8_n);
		} else if (num.equals("9")) {
			view.setBackgroundResource(R.drawable.fxmb_font_9_n);
		}
		return view;
	}
}
