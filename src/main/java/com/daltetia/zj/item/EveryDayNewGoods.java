/*
 * Row holder for a goods entry in the item_goods_list layout. getView inflates it and tags the
 * view, and set shows the goods' image, title, current price, old price with a "￥" prefix and sold
 * count, then makes clklin_goods_detail open that goods' detail page.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

public class EveryDayNewGoods extends BaseItem {
	public MImageView iv_goods;
	public TextView tv_title;
	public TextView tv_new_price;
	public TextView tv_old_price;
	public TextView tv_yishou;
	public LinearLayout clklin_goods_detail;

	public EveryDayNewGoods(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_goods_list, null);
		EveryDayNewGoods holder = new EveryDayNewGoods(v);
		v.setTag(holder);
		return v;
	}

	private void initView() {
		contentview.setTag(this);
		clklin_goods_detail = (LinearLayout) contentview.findViewById(R.id.clklin_goods_detail);
		iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
		tv_title = (TextView) contentview.findViewById(R.id.tv_title);
		tv_new_price = (TextView) contentview.findViewById(R.id.tv_new_price);
		tv_old_price = (TextView) contentview.findViewById(R.id.tv_old_price);
		tv_yishou = (TextView) contentview.findViewById(R.id.tv_yishou);
		// Replaces the paint's flags with strike-through only, so the old price is drawn crossed
		// out.
		tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	}

	public void set(final MMiniGoods bean) {
		iv_goods.setObj(bean.logo);
		tv_title.setText(bean.title);
		tv_new_price.setText(bean.price);
		tv_old_price.setText("￥" + bean.oldPrice);
		tv_yishou.setText("" + bean.sellCnt);
		// The listener captures this call's bean and replaces any earlier listener, so a reused
		// row opens the goods it shows now, not the one it showed before.
		clklin_goods_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				F.goGoodsDetail(context, bean.id, bean.detailType);
			}
		});
	}
}
