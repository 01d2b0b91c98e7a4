/*
 * Shows the cart as a flat list of line cards, grouped by store through a list that each store's
 * cards share. Loading runs on every resume. Without a stored "verify" value the list is just
 * emptied; otherwise the cart request answers into ShopCartList, which rebuilds the cards. Line
 * cards change their own checked flag and quantity and then post message 1 or 2, and refresh
 * recomputes the total, the select-all box and the button count from them. The submit button
 * deletes the selected ids in edit mode, or passes them to ConfirmOrderAct otherwise.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MShoppingCartList;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.card.ItemStoreInfoCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart page (a fragment despite its name): lines grouped by store, quantity, spec, select,
 * delete in edit mode, total, and checkout of the selected lines. Messages: 1 recount, 2 reload.
 */
public class ShoppingCarAct extends MFragment implements View.OnClickListener {
	private ListView mListView;
	private TextView tv_edit, tv_total, tv_empty;
	private CheckBox cb_all;
	private Button btn_submit;
	/**
	 * Holds only ItemStoreInfoCard objects, since refresh, getCheckedIds and onClick cast each
	 * entry without a check. The adapter keeps this same list, so the view updates by clearing and
	 * refilling it in place and then calling notifyDataSetChanged.
	 */
	private List<Card<?>> list = new ArrayList<Card<?>>();
	/**
	 * Switches the submit button between delete and checkout; tv_edit toggles it.
	 */
	private boolean isEdit;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_shoppingcar);
		mListView = (ListView) findViewById(R.id.shoppingcar_listv);
		tv_edit = (TextView) findViewById(R.id.shoppingcar_tvedit);
		tv_total = (TextView) findViewById(R.id.shoppingcar_tvtotal);
		tv_empty = (TextView) findViewById(R.id.shoppingcar_tvempty);
		cb_all = (CheckBox) findViewById(R.id.shoppingcar_cball);
		btn_submit = (Button) findViewById(R.id.shoppingcar_btnsubmit);
		mListView.setEmptyView(tv_empty);
		mListView.setAdapter(new CardAdapter(getContext(), list));
		tv_edit.setOnClickListener(this);
		cb_all.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lines may have been added on a goods page meanwhile.
		loaddata();
	}

	public void loaddata() {
		// With no stored "verify" value no request is made, and the page shows the empty view.
		if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("verify", ""))) {
			list.clear();
			refresh();
			return;
		}
		ApisFactory.getApiMShopCartList().load(getContext(), this, "ShopCartList");
	}

	public void ShopCartList(MShoppingCartList data, Son son) {
		// On a failed or empty answer the previous lines stay as they were.
		if (data == null || son.getError() != 0) {
			return;
		}
		list.clear();
		for (MShoppingCart store : data.cart) {
			// One list per store, shared by that store's cards. The first card built finds it
			// empty and so shows the store header. New cards start unchecked, so a reload clears
			// every selection.
			List<ItemStoreInfoCard> storeLines = new ArrayList<ItemStoreInfoCard>();
			for (MCart cart : store.goods) {
				list.add(new ItemStoreInfoCard(cart, store.storeId, store.storeName, storeLines));
			}
		}
		refresh();
	}

	public void MDelShopCart(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			loaddata();
		}
	}

	/** Redraws the lines and recounts the selected total. */
	private void refresh() {
		double total = 0;
		int count = 0;
		for (Card<?> c : list) {
			ItemStoreInfoCard card = (ItemStoreInfoCard) c;
			if (card.checked) {
				// Uses the card's local quantity, which editNum updates before the server answers.
				// Example: price 12.5 × 2 plus 3.33 × 3 gives 34.99.
				total += Double.valueOf(card.getData().nowPrice) * card.getGoodsNum();
				count++;
			}
		}
		// An empty list leaves select-all unchecked, even though count then equals size.
		cb_all.setChecked(list.size() > 0 && count == list.size());
		// Rounds to two decimals: 34.994 becomes 3499, then 34.99.
		tv_total.setText("合计：￥" + (Math.round(total * 100) / 100d));
		btn_submit.setText(isEdit ? "删除(" + count + ")" : "结算(" + count + ")");
		((CardAdapter) mListView.getAdapter()).notifyDataSetChanged();
	}

	/** Comma-joined ids of the selected lines, or "" when none is selected. */
	private String getCheckedIds() {
		String ids = "";
		for (Card<?> c : list) {
			ItemStoreInfoCard card = (ItemStoreInfoCard) c;
			if (card.checked) {
				// Example: selected ids a and b give "a,b".
				ids += (ids.length() > 0 ? "," : "") + card.getData().id;
			}
		}
		return ids;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.shoppingcar_tvedit) {
			isEdit = !isEdit;
			tv_edit.setText(isEdit ? "完成" : "编辑");
			refresh();
		} else if (v.getId() == R.id.shoppingcar_cball) {
			// The box has already toggled when the click arrives, so its new state is copied to
			// every line. refresh then sets the box again from the actual lines.
			for (Card<?> c : list) {
				((ItemStoreInfoCard) c).checked = cb_all.isChecked();
			}
			refresh();
		} else if (v.getId() == R.id.shoppingcar_btnsubmit) {
			String ids = getCheckedIds();
			if (ids.length() == 0) {
				Helper.toast("请选择商品", getContext());
			} else if (isEdit) {
				// A successful delete reloads the cart through MDelShopCart.
				ApisFactory.getApiMDelShopCart().load(getContext(), this, "MDelShopCart", ids);
			} else {
				startActivity(new Intent(getContext(), ConfirmOrderAct.class).putExtra("ids", ids));
			}
		}
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
		switch (what) {
		case 1:
			refresh();
			break;
		case 2:
			loaddata();
			break;
		}
	}
}
