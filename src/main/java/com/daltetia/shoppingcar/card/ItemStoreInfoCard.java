/*
 * Binds one cart line and keeps its selection and quantity on the card, where ShoppingCarAct reads
 * them for the total. Cards of one store share storeLines, which drives the store header: it is
 * shown only on the first card, checked only when every card in it is checked, and checking it
 * sets them all. Quantity taps change goodsNum at once and send an edit request, whose answer
 * decides between recount and reload. A tap on the spec fetches the goods, and GoodsDetail then
 * opens the spec dialog; taps on the store, image and title go to callbacks set on F.
 */
package com.daltetia.shoppingcar.card;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.widget.ItemShowGuiGe;

import java.util.List;

/**
 * One cart line. The first line of a store also shows the store header, whose check box selects
 * every line of that store. Changes are reported to "ShoppingCarAct" (1 = recount, 2 = reload).
 */
public class ItemStoreInfoCard extends Card<MCart> {
	private MCart cart;
	private String storeId, storeName;
	private List<ItemStoreInfoCard> storeLines;
	private boolean showStore;
	/**
	 * Read and written by ShoppingCarAct for the total, select-all and the checkout ids.
	 */
	public boolean checked;
	/**
	 * Local quantity. It starts at cart.num and runs ahead of the server while an edit is pending.
	 */
	private int goodsNum;
	/**
	 * Set on each getView, so editNum, GoodsDetail and the toasts need a view to have been bound
	 * first.
	 */
	private Context context;

	public ItemStoreInfoCard(MCart cart, String storeId, String storeName, List<ItemStoreInfoCard> storeLines) {
		type = 9001;
		this.cart = cart;
		this.storeId = storeId;
		this.storeName = storeName;
		this.storeLines = storeLines;
		// Order matters: the check must run before this card joins the list, so only the first
		// card of a store gets the header.
		showStore = storeLines.isEmpty();
		storeLines.add(this);
		goodsNum = cart.num;
	}

	public MCart getData() {
		return cart;
	}

	public void setData(MCart cart) {
		this.cart = cart;
	}

	public void setCart(MCart cart) {
		this.cart = cart;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	@Override
	public View getView(Context context, View contentView) {
		this.context = context;
		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.item_storeinfo, null);
			contentView.setTag(new Holder(contentView));
		}
		((Holder) contentView.getTag()).set(this);
		return contentView;
	}

	private void editNum(int num) {
		// Updated before the request, so refresh counts the new quantity at once.
		goodsNum = num;
		ApisFactory.getApiMEditShopCart().load(context, this, "MEditShopCart", cart.id, (double) num);
	}

	public void MEditShopCart(Son son) {
		// On error the cart is reloaded, which replaces the local quantity with the server's.
		Frame.HANDLES.sentAll("ShoppingCarAct", son.getError() == 0 ? 1 : 2, "");
	}

	public void GoodsDetail(MScGoods goods, Son son) {
		if (goods == null || son.getError() != 0) {
			return;
		}
		Dialog dialog = new Dialog(context, R.style.dialog);
		View view = ItemShowGuiGe.getView(context, null);
		((ItemShowGuiGe) view.getTag()).set(goods, dialog, this, cart);
		// The dialog spans the full width and sits at the bottom of the screen; a tap outside
		// closes it.
		dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private static class Holder implements View.OnClickListener {
		LinearLayout ll_store;
		CheckBox cb_store, cb;
		TextView tv_store, tv_title, tv_guige, tv_price, tv_num, btn_jia, btn_jian;
		MImageView iv_img;
		ItemStoreInfoCard card;

		Holder(View v) {
			ll_store = (LinearLayout) v.findViewById(R.id.itemstoreinfo_llstore);
			cb_store = (CheckBox) v.findViewById(R.id.itemstoreinfo_cbstore);
			tv_store = (TextView) v.findViewById(R.id.itemstoreinfo_tvstore);
			cb = (CheckBox) v.findViewById(R.id.itemstoreinfo_cb);
			iv_img = (MImageView) v.findViewById(R.id.itemstoreinfo_img);
			tv_title = (TextView) v.findViewById(R.id.itemstoreinfo_tvtitle);
			tv_guige = (TextView) v.findViewById(R.id.itemstoreinfo_tvguige);
			tv_price = (TextView) v.findViewById(R.id.itemstoreinfo_tvprice);
			tv_num = (TextView) v.findViewById(R.id.itemstoreinfo_edtnum);
			btn_jia = (TextView) v.findViewById(R.id.itemstoreinfo_btnjia);
			btn_jian = (TextView) v.findViewById(R.id.itemstoreinfo_btnjian);
			cb_store.setOnClickListener(this);
			tv_store.setOnClickListener(this);
			cb.setOnClickListener(this);
			iv_img.setOnClickListener(this);
			tv_title.setOnClickListener(this);
			tv_guige.setOnClickListener(this);
			btn_jia.setOnClickListener(this);
			btn_jian.setOnClickListener(this);
		}

		void set(ItemStoreInfoCard card) {
			this.card = card;
			MCart cart = card.cart;
			ll_store.setVisibility(card.showStore ? View.VISIBLE : View.GONE);
			tv_store.setText(card.storeName);
			// True only if every line of the store is checked.
			boolean all = true;
			for (ItemStoreInfoCard c : card.storeLines) {
				all = all && c.checked;
			}
			cb_store.setChecked(all);
			cb.setChecked(card.checked);
			iv_img.setObj(cart.img);
			tv_title.setText(cart.title);
			tv_guige.setText(cart.info);
			// The spec text shows only when hasSn is 1.
			tv_guige.setVisibility(cart.hasSn == 1 ? View.VISIBLE : View.GONE);
			tv_price.setText("￥" + cart.nowPrice);
			tv_num.setText("" + card.goodsNum);
		}

		@Override
		public void onClick(View v) {
			MCart cart = card.cart;
			if (v == cb_store) {
				// The box's new state goes to every line of the store, then message 1 lets the
				// page recount and redraw.
				for (ItemStoreInfoCard c : card.storeLines) {
					c.checked = cb_store.isChecked();
				}
				Frame.HANDLES.sentAll("ShoppingCarAct", 1, "");
			} else if (v == cb) {
				card.checked = cb.isChecked();
				Frame.HANDLES.sentAll("ShoppingCarAct", 1, "");
			} else if (v == tv_store) {
				if (F.mOnListener2ShangJia != null) {
					F.mOnListener2ShangJia.goToShangJia(card.storeId);
				}
			} else if (v == iv_img || v == tv_title) {
				if (F.goodsClick != null) {
					F.goodsClick.OnGoodsClick(cart.goodsId);
				}
			} else if (v == tv_guige) {
				// The spec dialog needs the goods' specs and price list, so the goods is fetched
				// first; GoodsDetail above opens the dialog.
				com.daltetia.fx.proto.ApisFactory.getApiMGoodsDetail().load(card.context, card, "GoodsDetail", cart.goodsId);
			} else if (v == btn_jia) {
				int num = card.goodsNum + 1;
				// A max of 0 means no limit and a total of -1 means unlimited stock. Example:
				// total 3 with 3 in the cart turns plus into a toast and sends nothing.
				if (cart.max != 0 && num > cart.max) {
					Helper.toast("已超过最大购买量", card.context);
				} else if (cart.total != -1 && num > cart.total) {
					Helper.toast("库存不足！", card.context);
				} else {
					card.editNum(num);
					tv_num.setText("" + num);
				}
			} else if (v == btn_jian) {
				// The quantity never goes below 1 here; lines are removed from edit mode.
				if (card.goodsNum > 1) {
					card.editNum(card.goodsNum - 1);
					// editNum has already lowered goodsNum, so this shows the new value.
					tv_num.setText("" + card.goodsNum);
				}
			}
		}
	}
}
