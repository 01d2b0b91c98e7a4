/*
 * Shows the order's delivery address, or a prompt when there is none, and opens the address list
 * on tap. setAddressinfo is how a picked address is put in, and it also marks the card as having
 * one.
 */
package com.daltetia.shoppingcar.card;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;

/**
 * Delivery address at the head of the order. Status 0 means no address yet ("请添加地址"); a tap
 * opens the address list to pick one.
 */
public class OrderAddressCard extends Card<MUserAddress> {
	private MUserAddress address;
	/**
	 * 0 until an address is set; setAddressinfo sets it to 1.
	 */
	private int addressStatus;

	public OrderAddressCard(MUserAddress address, int status) {
		type = 9002;
		this.address = address;
		this.addressStatus = status;
	}

	public MUserAddress getData() {
		return address;
	}

	public int getAddressStatus() {
		return addressStatus;
	}

	public void setAddressStatus(int addressStatus) {
		this.addressStatus = addressStatus;
	}

	public void setAddressinfo(MUserAddress address) {
		this.address = address;
		addressStatus = 1;
	}

	@Override
	public View getView(final Context context, View contentView) {
		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.item_orderaddress, null);
		}
		TextView tv_name = (TextView) contentView.findViewById(R.id.orderaddress_tvname);
		TextView tv_address = (TextView) contentView.findViewById(R.id.orderaddress_tvaddress);
		// A null address shows the prompt as well, whatever the status.
		if (addressStatus == 0 || address == null) {
			tv_name.setText("请添加地址");
			tv_address.setText("");
		} else {
			tv_name.setText(address.name + "  " + address.phone);
			tv_address.setText(address.area + address.address);
		}
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, DeliveryAddressAct.class).putExtra("ischoose", 1));
			}
		});
		return contentView;
	}
}
