/*
 * Shows the user's orders filtered by state. create adds one radio button per STATES entry, and
 * checking a button loads the orders for that state; the answer fills AdaOrder. Each row lists its
 * goods, sums their quantities and shows a pay button only for state 1, which opens PayTypeAct for
 * that order.
 */
package com.daltetia.shoppingcar.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MOrder;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.common.proto.MOrderList;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.List;

/**
 * The user's orders by state (extra "state": 0 all, 1 待付款, 2 待发货, 3 待收货, 4 待评价, 5 退款).
 * An unpaid order can be paid from its row.
 */
public class OrderListAct extends MActivity {
	/**
	 * The index is the state value sent to the server and shown on rows; index 0, 全部, is the
	 * unfiltered list.
	 */
	private static final String[] STATES = {"全部", "待付款", "待发货", "待收货", "待评价", "退款"};
	private ItemCartHeadLayout head;
	private RadioGroup mRadioGroup;
	private ListView mListView;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("OrderListAct");
		setContentView(R.layout.act_orderlist);
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("我的订单");
		head.getBtn_right().setVisibility(View.GONE);
		head.getmTextView_right().setVisibility(View.GONE);
		head.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mListView = (ListView) findViewById(R.id.orderlist_listv);
		mListView.setEmptyView(findViewById(R.id.orderlist_tvempty));
		mRadioGroup = (RadioGroup) findViewById(R.id.orderlist_rg);
		for (int i = 0; i < STATES.length; i++) {
			RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_order_state, mRadioGroup, false);
			// Button ids are the index plus 1, and the listener subtracts 1 again: the 待发货 button
			// (i = 2) gets id 3 and loads state 2.
			rb.setId(i + 1);
			rb.setText(STATES[i]);
			mRadioGroup.addView(rb);
		}
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				loaddata(checkedId - 1);
			}
		});
		// The listener is already registered, so this check fires it and makes the first load;
		// extra "state" 3 checks id 4 and loads state 3.
		mRadioGroup.check(getIntent().getIntExtra("state", 0) + 1);
	}

	private void loaddata(int state) {
		LoadingShow = true;
		// The "MyOrderList" string names the callback below, so the two must match.
		ApisFactory.getApiMMyOrderList().load(getActivity(), this, "MyOrderList", Double.valueOf(state));
	}

	public void MyOrderList(MOrderList data, Son son) {
		LoadingShow = false;
		// On a null answer or an error code, the adapter from the previous load stays in place.
		if (data != null && son.getError() == 0) {
			mListView.setAdapter(new AdaOrder(this, data.list));
		}
	}

	/**
	 * A static nested class, so it reaches only the shared STATES table and the context handed to
	 * its constructor.
	 */
	private static class AdaOrder extends MAdapter<MOrder> {
		AdaOrder(Context context, List<MOrder> list) {
			super(context, list);
		}

		@Override
		public View getview(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every view below is set on every bind, including visibility
			// and the click listener.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order, null);
			}
			// For the state label, values 1 to 5 pick their STATES entry, while 0, negatives and 6
			// or more show 已完成, so 全部 never appears on a row.
			final MOrder order = get(position);
			((TextView) convertView.findViewById(R.id.order_tvstore)).setText(order.storeName);
			((TextView) convertView.findViewById(R.id.order_tvstate)).setText(
					order.state > 0 && order.state < STATES.length ? STATES[order.state] : "已完成");
			LinearLayout ll_goods = (LinearLayout) convertView.findViewById(R.id.order_llgoods);
			// A recycled row may still hold another order's goods; clearing first stops rows from
			// piling up.
			ll_goods.removeAllViews();
			// Sums num over the order's lines; two of one item plus one of another gives 共3件商品.
			int count = 0;
			for (MOrderGoods goods : order.detail) {
				View row = LayoutInflater.from(getContext()).inflate(R.layout.item_order_goods, null);
				((MImageView) row.findViewById(R.id.ordergoods_img)).setObj(goods.img);
				((TextView) row.findViewById(R.id.ordergoods_tvtitle)).setText(goods.title);
				((TextView) row.findViewById(R.id.ordergoods_tvinfo)).setText(goods.info);
				((TextView) row.findViewById(R.id.ordergoods_tvprice)).setText("￥" + goods.oldPrice);
				((TextView) row.findViewById(R.id.ordergoods_tvnum)).setText("x" + goods.num);
				ll_goods.addView(row);
				count += goods.num;
			}
			((TextView) convertView.findViewById(R.id.order_tvtotal)).setText("共" + count + "件商品  合计：￥" + order.price);
			View btn_pay = convertView.findViewById(R.id.order_btnpay);
			// Only an unpaid order (state 1) shows the button; the row is recycled, so GONE must
			// be set explicitly for every other state.
			btn_pay.setVisibility(order.state == 1 ? View.VISIBLE : View.GONE);
			btn_pay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A single order is paid by its id, and both the amount and the total shown on
					// the pay screen are that order's price.
					getContext().startActivity(new Intent(getContext(), PayTypeAct.class).putExtra("ids", order.id)
							.putExtra("price", order.price).putExtra("alltotal", order.price));
				}
			});
			return convertView;
		}
	}
}
