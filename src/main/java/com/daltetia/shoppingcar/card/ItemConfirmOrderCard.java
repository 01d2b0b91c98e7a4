/*
 * Renders one store's part of an order being confirmed and holds what the buyer enters for it. The
 * owning screen feeds in the pay-type label, the express list and label, the express price, the
 * goods total and single-goods mode through the setters. It reads back the note, delivery time,
 * pay type and express id. A Holder, kept as the row's tag and rebound on each getView, draws the
 * goods rows and subtotal, copies the two text fields into the card as they are typed, and turns
 * taps into dialogs or messages. Picks made in the dialogs are not stored here; they are only sent
 * as messages.
 */
package com.daltetia.shoppingcar.card;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MExpress;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;

import java.util.List;

/**
 * One store of the order being confirmed: its goods, pay type, express, delivery time, note and
 * subtotal. Choices go to "ConfirmOrderAct" with F.expressId set to this store's id (100 pay
 * type, 200/201 express, 3000 quantity in single-goods mode, 1008 hide the keyboard).
 */
public class ItemConfirmOrderCard extends Card<MShoppingCart> {
	private MShoppingCart data;
	/**
	 * When 1, the express row is shown.
	 */
	private int isVirtual;
	/**
	 * Single-goods mode shows the quantity stepper, which works on the first goods only.
	 */
	private boolean buysingle;
	private List<MExpress> listExpress;
	/**
	 * The note and delivery time are written by the Holder's text watchers; the other strings come
	 * from the setters.
	 */
	private String str_liuyan = "", expressId = "", time = "", str_paytype = "", str_express = "";
	private Double goodsTotal = 0d, expressprice = 0d;

	public ItemConfirmOrderCard(MShoppingCart data, int isVirtual) {
		type = 9004;
		this.data = data;
		this.isVirtual = isVirtual;
	}

	public MShoppingCart getData() {
		return data;
	}

	public MShoppingCart getCart() {
		return data;
	}

	public String getStr_liuyan() {
		return str_liuyan;
	}

	public String getExpressId() {
		return expressId;
	}

	public void setExpressId(String expressId) {
		this.expressId = expressId;
	}

	public String getTime() {
		return time;
	}

	public String getStr_paytype() {
		return str_paytype;
	}

	public void setStr_paytype(String str_paytype) {
		this.str_paytype = str_paytype;
	}

	public void setBuysingle(boolean buysingle) {
		this.buysingle = buysingle;
	}

	public void setListExpressBuilders(List<MExpress> listExpress) {
		this.listExpress = listExpress;
	}

	public void setGoodsTotal(Double goodsTotal) {
		this.goodsTotal = goodsTotal;
	}

	public void setStr_express(String str_express) {
		this.str_express = str_express;
	}

	public void setExpressprice(Double expressprice) {
		this.expressprice = expressprice;
	}

	/** The store's subtotal: its goods and its express. */
	public double getTotal() {
		// Example: goods 99.9 plus express 10 gives 109.9, shown rounded to two decimals.
		return goodsTotal + expressprice;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.item_confirmorder, null);
			// The Holder is made once per row view and is reused by whatever card is bound to that
			// view next.
			contentView.setTag(new Holder(contentView));
		}
		((Holder) contentView.getTag()).set(this);
		return contentView;
	}

	private static class Holder implements View.OnClickListener {
		Context context;
		TextView tv_store, tv_num, tv_paytype, tv_express, tv_total, btn_jia, btn_jian;
		LinearLayout ll_goods, ll_num, ll_express, ll_time;
		EditText edt_time, edt_liuyan;
		ItemConfirmOrderCard card;

		Holder(View v) {
			context = v.getContext();
			tv_store = (TextView) v.findViewById(R.id.confirm_tvstore);
			ll_goods = (LinearLayout) v.findViewById(R.id.confirm_llgoods);
			ll_num = (LinearLayout) v.findViewById(R.id.confirm_llnum);
			tv_num = (TextView) v.findViewById(R.id.confirm_tvnum);
			btn_jia = (TextView) v.findViewById(R.id.confirm_btnjia);
			btn_jian = (TextView) v.findViewById(R.id.confirm_btnjian);
			tv_paytype = (TextView) v.findViewById(R.id.confirm_tvpaytype);
			ll_express = (LinearLayout) v.findViewById(R.id.confirm_llexpress);
			tv_express = (TextView) v.findViewById(R.id.confirm_tvexpress);
			ll_time = (LinearLayout) v.findViewById(R.id.confirm_lltime);
			edt_time = (EditText) v.findViewById(R.id.confirm_edttime);
			edt_liuyan = (EditText) v.findViewById(R.id.confirm_edtliuyan);
			tv_total = (TextView) v.findViewById(R.id.confirm_tvtotal);
			btn_jia.setOnClickListener(this);
			btn_jian.setOnClickListener(this);
			tv_paytype.setOnClickListener(this);
			tv_express.setOnClickListener(this);
			edt_time.addTextChangedListener(new Watcher() {
				@Override
				public void afterTextChanged(Editable s) {
					card.time = s.toString().trim();
				}
			});
			edt_liuyan.addTextChangedListener(new Watcher() {
				@Override
				public void afterTextChanged(Editable s) {
					card.str_liuyan = s.toString().trim();
				}
			});
		}

		void set(ItemConfirmOrderCard card) {
			// Must come first. Setting edt_time and edt_liuyan below fires the watchers, which
			// write into card. With the new card already set, they write back its own values
			// instead of overwriting another card's note and time.
			this.card = card;
			MShoppingCart data = card.data;
			tv_store.setText(data.storeName);
			ll_goods.removeAllViews();
			for (MCart goods : data.goods) {
				View row = LayoutInflater.from(context).inflate(R.layout.item_order_goods, null);
				((MImageView) row.findViewById(R.id.ordergoods_img)).setObj(goods.img);
				((TextView) row.findViewById(R.id.ordergoods_tvtitle)).setText(goods.title);
				((TextView) row.findViewById(R.id.ordergoods_tvinfo)).setText(goods.info);
				((TextView) row.findViewById(R.id.ordergoods_tvprice)).setText("￥" + goods.nowPrice);
				((TextView) row.findViewById(R.id.ordergoods_tvnum)).setText("x" + goods.num);
				ll_goods.addView(row);
			}
			// The stepper appears only in single-goods mode, and only if the store has at least
			// one goods.
			ll_num.setVisibility(card.buysingle && data.goods.size() > 0 ? View.VISIBLE : View.GONE);
			if (data.goods.size() > 0) {
				tv_num.setText("" + data.goods.get(0).num);
			}
			tv_paytype.setText(card.str_paytype);
			ll_express.setVisibility(card.isVirtual == 1 ? View.VISIBLE : View.GONE);
			tv_express.setText(card.str_express);
			// The time field is shown unless isTime is 0.
			ll_time.setVisibility(data.isTime != 0 ? View.VISIBLE : View.GONE);
			edt_time.setText(card.time);
			edt_liuyan.setText(card.str_liuyan);
			tv_total.setText("小计：￥" + (Math.round(card.getTotal() * 100) / 100d));
		}

		@Override
		public void onClick(View v) {
			final MShoppingCart data = card.data;
			// Sent on every tap, before any dialog opens.
			Frame.HANDLES.sentAll("ConfirmOrderAct", 1008, "");
			if (v == tv_paytype) {
				final String[] items = new String[data.payType.size()];
				for (int i = 0; i < items.length; i++) {
					// Pay type code 1 is labelled as online payment; any other code is labelled as
					// cash on delivery.
					items[i] = data.payType.get(i) == 1 ? "在线支付" : "货到付款";
				}
				new AlertDialog.Builder(context).setTitle("支付方式")
						.setItems(items, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Set before the message goes out, so it already names this store.
								F.expressId = data.storeId;
								Frame.HANDLES.sentAll("ConfirmOrderAct", 100, items[which]);
							}
						}).show();
			} else if (v == tv_express) {
				// With no express list there is nothing to choose, so no dialog opens.
				if (card.listExpress == null || card.listExpress.size() == 0) {
					return;
				}
				final String[] items = new String[card.listExpress.size()];
				for (int i = 0; i < items.length; i++) {
					items[i] = card.listExpress.get(i).name + "(" + card.listExpress.get(i).price + ")";
				}
				new AlertDialog.Builder(context).setTitle("配送方式")
						.setItems(items, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								MExpress e = card.listExpress.get(which);
								F.expressId = data.storeId;
								Frame.HANDLES.sentAll("ConfirmOrderAct", 200, items[which]);
								// The second message carries price and id joined by a comma; for
								// example, price 8.0 and id e1 give "8.0,e1".
								Frame.HANDLES.sentAll("ConfirmOrderAct", 201, e.price + "," + e.id);
							}
						}).show();
			} else if (v == btn_jia || v == btn_jian) {
				MCart goods = data.goods.get(0);
				// Starts from the number shown, not from goods.num. tv_num itself is not changed
				// here and shows goods.num again on the next bind.
				int num = Integer.parseInt(tv_num.getText().toString()) + (v == btn_jia ? 1 : -1);
				// Minus at 1 does nothing.
				if (num < 1) {
					return;
				} else if (goods.max != 0 && num > goods.max) {
					Helper.toast("已超过最大购买量", context);
				} else if (goods.total != -1 && num > goods.total) {
					Helper.toast("库存不足！", context);
				} else {
					Frame.HANDLES.sentAll("ConfirmOrderAct", 3000, "" + num);
				}
			}
		}
	}

	/**
	 * Supplies empty before and on callbacks, so each watcher above implements only
	 * afterTextChanged.
	 */
	private abstract static class Watcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int count, int after) {
		}
	}
}
