/*
 * Fills one row with two product cells taken from a pair model; the right cell is filled only when
 * the pair has a second product. set keeps the pair in item and fills both cells. onClick later
 * reads the same pair to decide which product's id and detailType go to F.goGoodsDetail. For that
 * reason set has to be called before any tap is handled.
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
import com.daltetia.zj.view.Model2StoreGoods;

public class StoreGoods extends BaseItem {
	public LinearLayout clklin_goods_left;
	public LinearLayout clklin_goods_right;
	public MImageView iv_goods_left;
	public MImageView iv_goods_right;
	public TextView tv_price_left;
	public TextView tv_price_right;
	public TextView tv_title_left;
	public TextView tv_title_right;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_store_goods, null);
		convertView.setTag(new StoreGoods(convertView));
		return convertView;
	}

	public StoreGoods(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		iv_goods_left = (MImageView) contentview.findViewById(R.id.iv_goods_left);
		tv_title_left = (TextView) contentview.findViewById(R.id.tv_title_left);
		tv_price_left = (TextView) contentview.findViewById(R.id.tv_price_left);
		iv_goods_right = (MImageView) contentview.findViewById(R.id.iv_goods_right);
		tv_title_right = (TextView) contentview.findViewById(R.id.tv_title_right);
		tv_price_right = (TextView) contentview.findViewById(R.id.tv_price_right);
		clklin_goods_left = (LinearLayout) contentview.findViewById(R.id.clklin_goods_left);
		clklin_goods_right = (LinearLayout) contentview.findViewById(R.id.clklin_goods_right);
		clklin_goods_left.setOnClickListener(this);
		clklin_goods_right.setOnClickListener(this);
	}

	/**
	 * Pair from the most recent set call; onClick relies on it, and a recycled row points at
	 * whatever pair was bound last.
	 */
	public Model2StoreGoods item;

	public void set(Model2StoreGoods item) {
		this.item = item;
		// The first product is read without a null check, so every pair passed in must carry one.
		iv_goods_left.setObj(item.getmMiniGoods1().logo);
		tv_title_left.setText(item.getmMiniGoods1().title);
		// The price is joined after a full-width yen sign by string concatenation, so a price of
		// 12.5 shows as "￥12.5".
		tv_price_left.setText("￥"+item.getmMiniGoods1().price);
		if(item.getmMiniGoods2()!=null){
		// Made visible explicitly because a recycled row may have hidden this cell for an earlier
		// pair that had no second product.
		clklin_goods_right.setVisibility(View.VISIBLE);
		iv_goods_right.setObj(item.getmMiniGoods2().logo);
		tv_title_right.setText(item.getmMiniGoods2().title);
		tv_price_right.setText("￥"+item.getmMiniGoods2().price);}
		else{
			// INVISIBLE rather than GONE keeps the right cell's space in the layout, so the row's
			// arrangement stays the same when only one product is present.
			clklin_goods_right.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// The left cell maps to the first product and the right cell to the second; an INVISIBLE
		// view receives no touch events, so the right branch runs only when a second product was
		// bound.
		if (v.getId() == clklin_goods_left.getId()) {
			F.goGoodsDetail(context, item.getmMiniGoods1().id, item.getmMiniGoods1().detailType);
		} else if (v.getId() == clklin_goods_right.getId()) {
			F.goGoodsDetail(context, item.getmMiniGoods2().id, item.getmMiniGoods2().detailType);
		}
	}

}
