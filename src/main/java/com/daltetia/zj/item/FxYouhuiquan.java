/*
 * Binds one coupon card: the value, validity period and remaining count as text, with the coupon's
 * styleParam colour applied to four images and three text views.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.R;

public class FxYouhuiquan extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_youhuiquan, null);
		convertView.setTag(new FxYouhuiquan(convertView));
		return convertView;
	}

	// widget
	public MImageView mMImageView_1;
	public TextView mTextView_count;
	public TextView mTextView_time;
	public MImageView mMImageView_2;
	public LinearLayout mLinearLayout;
	public MImageView mMImageView_3;
	public MImageView mMImageView_4;
	public MImageView mMImageView_5;
	public TextView mTextView_count_shenyu;
	public TextView mTextView_p;
	public RelativeLayout rel_yhq;

	public FxYouhuiquan(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mMImageView_1 = (MImageView) contentview.findViewById(R.id.mMImageView_1);
		mTextView_p = (TextView) contentview.findViewById(R.id.mTextView_p);
		rel_yhq = (RelativeLayout) contentview.findViewById(R.id.rel_yhq);
		mTextView_count = (TextView) contentview.findViewById(R.id.mTextView_count);
		mMImageView_2 = (MImageView) contentview.findViewById(R.id.mMImageView_2);
		mLinearLayout = (LinearLayout) contentview.findViewById(R.id.mLinearLayout);
		mMImageView_3 = (MImageView) contentview.findViewById(R.id.mMImageView_3);
		mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
		mMImageView_4 = (MImageView) contentview.findViewById(R.id.mMImageView_4);
		mMImageView_5 = (MImageView) contentview.findViewById(R.id.mMImageView_5);
		mTextView_count_shenyu = (TextView) contentview.findViewById(R.id.mTextView_count_shenyu);
	}

	public void set(final MCoupon item) {
		// Concatenating with an empty string turns the value into a String, so setText receives
		// text rather than a number.
		mTextView_count.setText("" + item.value);
		// The period reads 使用时间：begin至end, with both times inserted exactly as received.
		mTextView_time.setText("使用时间：" + item.beginTime + "至" + item.endTime);
		mTextView_count_shenyu.setText("剩余" + item.total);
		// styleParam goes through Color.parseColor, which accepts forms such as #RRGGBB or
		// #AARRGGBB and throws IllegalArgumentException on text it cannot read, so a malformed
		// value stops the bind at this line. It is parsed again on each following line;
		// mMImageView_5 and mTextView_count_shenyu are not recoloured.
		mMImageView_1.setTocolor(Color.parseColor(item.styleParam));
		mMImageView_2.setTocolor(Color.parseColor(item.styleParam));
		mMImageView_3.setTocolor(Color.parseColor(item.styleParam));
		mMImageView_4.setTocolor(Color.parseColor(item.styleParam));
		mTextView_count.setTextColor(Color.parseColor(item.styleParam));
		mTextView_p.setTextColor(Color.parseColor(item.styleParam));
		mTextView_time.setTextColor(Color.parseColor(item.styleParam));
	}
}
