/*
 * Lists the delivery addresses: loaddata requests them on create and again on message 101, and the
 * answer becomes one DeliveryAddressCard per address, each told whether it is in pick mode. The
 * number of cards is kept so the add button can tell AddAddressAct whether the list is empty.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.card.DeliveryAddressCard;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses. With extra "ischoose" = 1 a tap picks the address for the order
 * being confirmed; otherwise a tap edits it. Message 101 (from AddAddressAct) reloads.
 */
public class DeliveryAddressAct extends MActivity implements View.OnClickListener {
	private ItemCartHeadLayout head;
	private ListView mListView;
	private Button btn_add;
	private boolean choose;
	/**
	 * Cards shown after the last successful load; it stays 0 until the first answer, so tapping
	 * add before then also sends ischeck 1.
	 */
	private int count;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("DeliveryAddressAct");
		setContentView(R.layout.act_deliveryaddress);
		// A missing extra reads as 0, so only an explicit 1 turns on pick mode.
		choose = getIntent().getIntExtra("ischoose", 0) == 1;
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("收货地址");
		head.getBtn_right().setVisibility(View.GONE);
		head.getmTextView_right().setVisibility(View.GONE);
		head.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mListView = (ListView) findViewById(R.id.deliveryaddress_listv);
		mListView.setEmptyView(findViewById(R.id.deliveryaddress_tvempty));
		btn_add = (Button) findViewById(R.id.deliveryaddress_btnadd);
		btn_add.setOnClickListener(this);
		loaddata();
	}

	public void loaddata() {
		LoadingShow = true;
		ApisFactory.getApiMMyAddressList().load(getActivity(), this, "MMyAddressList");
	}

	/**
	 * Called by name: the "MMyAddressList" string passed in loaddata picks this method, so
	 * renaming either one breaks the link.
	 */
	public void MMyAddressList(MUserAddressList data, Son son) {
		LoadingShow = false;
		// The loading flag is cleared first so the spinner stops even on failure; a failed load
		// leaves the previous adapter in place.
		if (data == null || son.getError() != 0) {
			return;
		}
		List<Card<?>> list = new ArrayList<Card<?>>();
		for (MUserAddress address : data.address) {
			list.add(new DeliveryAddressCard(address, choose));
		}
		// For example, no addresses gives count 0, so the next address added is sent with ischeck
		// 1.
		count = list.size();
		mListView.setAdapter(new CardAdapter(getActivity(), list));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.deliveryaddress_btnadd) {
			// The first address becomes the default one.
			startActivity(new Intent(getActivity(), AddAddressAct.class).putExtra("ischeck", count == 0 ? 1 : 0));
		}
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		if (what == 101) {
			loaddata();
			// An order being confirmed shows the default address, which may have changed.
			Frame.HANDLES.sentAll("ConfirmOrderAct", 3001, "");
		}
	}
}
