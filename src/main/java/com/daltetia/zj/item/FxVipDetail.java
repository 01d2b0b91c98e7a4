/*
 * Binds a row that shows two goods side by side from a Model2SHangPin. The first cell is always
 * filled, and the second only when a second goods exists. Each cell opens the goods detail screen
 * for its own goods, but only when F.UserId is set. Otherwise, a prompt to log in is shown
 * instead.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgGoodsDetail;
import com.daltetia.zj.view.Model2SHangPin;

public class FxVipDetail extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_vip_detail, null);
		convertView.setTag(new FxVipDetail(convertView));
		return convertView;
	}

	// widget
	public MImageView mMImageView;
	public TextView mTextView_title;
	public TextView mTextView_jifen;
	public TextView mTextView_kucun1;
	public MImageView mMImageView_2;
	public TextView mTextView_title_2;
	public TextView mTextView_jifen2;
	public TextView mTextView_kucun2;
	public LinearLayout mLinearLayout_1;
	public LinearLayout mLinearLayout_2;


	public FxVipDetail(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
		mTextView_jifen = (TextView) contentview.findViewById(R.id.mTextView_jifen);
		mTextView_kucun1 = (TextView) contentview.findViewById(R.id.mTextView_kucun1);
		mMImageView_2 = (MImageView) contentview.findViewById(R.id.mMImageView_2);
		mTextView_title_2 = (TextView) contentview.findViewById(R.id.mTextView_title_2);
		mTextView_jifen2 = (TextView) contentview.findViewById(R.id.mTextView_jifen2);
		mTextView_kucun2 = (TextView) contentview.findViewById(R.id.mTextView_kucun2);
		mLinearLayout_1 = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_1);
		mLinearLayout_2 = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_2);
	}

	public void set(final Model2SHangPin item) {
		// The first goods is read without a null check, so the pair must always carry one.
		mMImageView.setObj(item.getmMMiniGoods1().logo);
		mTextView_title.setText(item.getmMMiniGoods1().title);
		mTextView_jifen.setText("￥" + item.getmMMiniGoods1().price);
		mTextView_kucun1.setText("库存  " + item.getmMMiniGoods1().total);
		mLinearLayout_1.setOnClickListener(new View.OnClickListener() // 商品1
		{
			@Override
			public void onClick(View arg0) {
				// Login is checked at tap time rather than bind time, so a user who logs in later
				// can open the goods without the row being rebound.
				if (F.isEmpty(F.UserId))
					F.showToast2Login(context);
				else
					Helper.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid",
							item.getmMMiniGoods1().id);
			}
		});

		// A missing second goods leaves its cell INVISIBLE rather than GONE. The empty cell still
		// takes its place in the layout, so the first cell stays where it is.
		if (item.getmMMiniGoods2() != null) {
			mLinearLayout_2.setVisibility(View.VISIBLE);
			mTextView_title_2.setText(item.getmMMiniGoods2().title);
			mTextView_jifen2.setText("￥" + item.getmMMiniGoods2().price);
			mTextView_kucun2.setText("库存  " + item.getmMMiniGoods2().total);
			mMImageView_2.setObj(item.getmMMiniGoods2().logo);
			// This listener is only attached when a second goods exists and captures this call's
			// item, so it opens the goods shown in the cell.
			mLinearLayout_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0)// 商品2
				{
					if (F.isEmpty(F.UserId))
						F.showToast2Login(context);
					else
						Helper.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid",
								item.getmMMiniGoods2().id);
				}
			});
		} else
			mLinearLayout_2.setVisibility(View.INVISIBLE);
	}
}
