/*
 * Binds one earnings record (MMoney) into a list row. getView inflates the row and attaches a
 * holder, the constructor looks up the row's views, and set fills them from the record. The remark
 * is built as styled HTML, and its wording depends on the record type.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMoney;
import com.daltetia.zj.R;

public class Tuiguangshouyi extends BaseItem {
	public MImageView iv_goods;
	public TextView tv_time, tv_remark, tv_shouyi;

	/**
	 * Inflating with a null parent gives the row root no layout params from a parent. The holder
	 * is stored as the tag so callers can get it back from the view with getTag.
	 */
	@SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
		View view =
				LayoutInflater.from(context).inflate(R.layout.item_tuiguangshouyi, null);
		view.setTag(new Tuiguangshouyi(view));
		return view;
	}

	public Tuiguangshouyi(View contentview) {
		this.contentview = contentview;
		this.context = this.contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		tv_remark = (TextView) contentview.findViewById(R.id.tv_remark);
		tv_time = (TextView) contentview.findViewById(R.id.tv_time);
		tv_shouyi = (TextView) contentview.findViewById(R.id.tv_shouyi);
		iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
	}

	/**
	 * Type 0 labels the amount as a commission (提成), and type 1 labels it as an expense (支出). Both
	 * show the total and the amount in red. Any other type leaves tv_remark holding whatever text
	 * it already had. For a price of 12.5, tv_shouyi reads "12.5元".
	 */
	public void set(final MMoney item) {
		tv_time.setText(item.time);
		tv_shouyi.setText(item.price + "元");
		iv_goods.setObj(item.img);
		switch (item.type) {
			case 0:
				tv_remark.setText(Html.fromHtml(item.remark + "，总价<font color=#fb4f39>"
						+ item.totalPrice + "</font>元，提成<font color=#fb4f39>"
						+ item.price + "</font>元"));
				break;
			case 1:
				tv_remark.setText(Html.fromHtml(item.remark + "，总价<font color=#fb4f39>"
						+ item.totalPrice + "</font>元，支出<font color=#fb4f39>"
						+ item.price + "</font>元"));
				break;

			default:
				break;
		}
	}
}
