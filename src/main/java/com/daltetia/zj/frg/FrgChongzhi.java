/*
 * Reads an amount from et_money when btn_chongzhi is clicked, checks it, and asks the recharge API
 * for an order. The API replies through the Recharge method, which opens PayTypeAct with the order
 * and closes this screen.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MPayMixOrder;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.shoppingcar.act.PayTypeAct;
import com.daltetia.zj.R;

/**
 * Top-up of the balance: the server makes a recharge order for the amount, which is then paid on
 * the pay-type screen.
 */
public class FrgChongzhi extends BaseFrg {
	public EditText et_money;
	public Button btn_chongzhi;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_chongzhi);
		initView();
	}

	private void initView() {
		et_money = (EditText) findViewById(R.id.et_money);
		btn_chongzhi = (Button) findViewById(R.id.btn_chongzhi);
		btn_chongzhi.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_chongzhi) {
			String money = et_money.getText().toString().trim();
			// The checks short-circuit, so an empty field or a lone "." that Double.valueOf cannot
			// parse is rejected before parsing; 0 or a negative amount also gets the toast.
			if (TextUtils.isEmpty(money) || ".".equals(money) || Double.valueOf(money) <= 0) {
				Helper.toast("请输入充值金额", getContext());
			} else {
				// The string names the callback below, so it must match the method name Recharge.
				ApisFactory.getApiMRecharge().load(getActivity(), this, "Recharge", Double.valueOf(money));
			}
		}
	}

	public void Recharge(MPayMixOrder data, Son son) {
		// Nothing happens unless an order came back and the response reports error 0.
		if (data != null && son.getError() == 0) {
			Intent it = new Intent(getContext(), PayTypeAct.class);
			it.putExtra("ids", data.ids);
			it.putExtra("price", data.price);
			it.putExtra("alltotal", data.price);
			startActivity(it);
			getActivity().finish();
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("充值");
	}
}
