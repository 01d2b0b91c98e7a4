/*
 * Binds one saved address to a row: name and phone, area plus street, and a default marker when
 * isDefault is 1. A tap on the row either returns this card to the order screen and closes the
 * list, or opens the address form for editing through edit, as the edit link does.
 */
package com.daltetia.shoppingcar.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.AddAddressAct;

/**
 * One saved address. When the list was opened to choose, a tap hands this card to
 * "ConfirmOrderAct" (1000) and closes the list; otherwise it opens the address for editing.
 */
public class DeliveryAddressCard extends Card<MUserAddress> {
	private MUserAddress address;
	/**
	 * Set at construction; decides what a tap on the row does.
	 */
	private boolean choose;

	public DeliveryAddressCard(MUserAddress address, boolean choose) {
		type = 9003;
		this.address = address;
		this.choose = choose;
	}

	public MUserAddress getData() {
		return address;
	}

	@Override
	public View getView(final Context context, View contentView) {
		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.item_deliveryaddress, null);
		}
		((TextView) contentView.findViewById(R.id.deliveryaddress_tvname)).setText(address.name + "  " + address.phone);
		((TextView) contentView.findViewById(R.id.deliveryaddress_tvaddress)).setText(address.area + address.address);
		contentView.findViewById(R.id.deliveryaddress_tvdefault).setVisibility(
				address.isDefault == 1 ? View.VISIBLE : View.GONE);
		contentView.findViewById(R.id.deliveryaddress_tvedit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				edit(context);
			}
		});
		// Listeners are set on each bind, so a recycled row always acts on the address it now
		// shows.
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (choose) {
					// The card itself is the payload, so the receiver can read the address through
					// getData.
					Frame.HANDLES.sentAll("ConfirmOrderAct", 1000, DeliveryAddressCard.this);
					((Activity) context).finish();
				} else {
					edit(context);
				}
			}
		});
		return contentView;
	}

	private void edit(Context context) {
		// AddAddressAct fills its form from F.USERADDRESSBUILD when "addressid" is given.
		F.USERADDRESSBUILD = address;
		// Passes the address id and the default flag as an int, alongside the shared address.
		context.startActivity(new Intent(context, AddAddressAct.class).putExtra("addressid", address.id)
				.putExtra("ischeck", address.isDefault.intValue()));
	}
}
