/*
 * Shows two products side by side in one list row, bound from a Model2SHangPin. The first slot is
 * always filled and tappable, while the second is filled only when a second product exists. A tap
 * on either slot passes that product's id and detailType to F.goGoodsDetail.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Model2SHangPin;

public class FxMainFenlei extends BaseItem {

	public MImageView mMImageView, mMImageView_2;
	public TextView mTextView_title, mTextView_price;
	public TextView mTextView_title_2, mTextView_price_2;
	public LinearLayout mLinearLayout_1,mLinearLayout_2;

	public FxMainFenlei(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();

	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_main_fenlei, null);
		FxMainFenlei holder = new FxMainFenlei(convertView);
		convertView.setTag(holder);
		return convertView;
	}

	private void initView() {
		contentview.setTag(this);
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
		mLinearLayout_1 = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout_1);
		mLinearLayout_2 = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout_2);
		mTextView_price = (TextView) contentview
				.findViewById(R.id.mTextView_price);
		mMImageView_2 = (MImageView) contentview.findViewById(R.id.mMImageView_2);
		mTextView_title_2 = (TextView) contentview.findViewById(R.id.mTextView_title_2);
		mTextView_price_2 = (TextView) contentview
				.findViewById(R.id.mTextView_price_2);

	}

	public void set(final Model2SHangPin item) {
		// The first product must be present, because its logo, title and price are read without a
		// null check.
		mMImageView.setObj(item.getmMMiniGoods1().logo);
		mTextView_title.setText(item.getmMMiniGoods1().title);
		// The price is shown as the ￥ sign followed by the raw value, with no rounding or
		// formatting; for example, 12.5 becomes ￥12.5.
		mTextView_price.setText("￥"
				+ item.getmMMiniGoods1().price);
		// Listeners are rebuilt on every bind and capture item, so a tap opens the product shown
		// now rather than one from an earlier bind.
		mLinearLayout_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				F.goGoodsDetail(context, item.getmMMiniGoods1().id, item
						.getmMMiniGoods1().detailType);

			}
		});

		// The second slot stays in place but hidden when there is no second item
		if (item.getmMMiniGoods2() != null) {
			mLinearLayout_2.setVisibility(View.VISIBLE);
			mTextView_title_2.setText(item.getmMMiniGoods2().title);
			mTextView_price_2.setText("￥"
					+ item.getmMMiniGoods2().price);
			mMImageView_2.setObj(item.getmMMiniGoods2().logo);
			mLinearLayout_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					F.goGoodsDetail(context, item.getmMMiniGoods2().id, item
							.getmMMiniGoods2().detailType);

				}
			});
		} else {
			// The listener from an earlier bind stays attached to slot 2, but an invisible view
			// receives no touches. A later bind with a second product makes the slot visible
			// again.
			mLinearLayout_2.setVisibility(View.INVISIBLE);
		}

	}
}
