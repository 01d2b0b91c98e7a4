/*
 * Shows the amounts passed in and, when the pay button is tapped, requests a WeChat payment for
 * the orders in ids. The WxPay callback hands the returned message to sendWxPay, which other
 * screens also call to turn the server's JSON into a PayReq and send it to WeChat. Message 1001
 * closes the screen.
 */
package com.daltetia.shoppingcar.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * Pays the orders "ids" (amount "price", order total "alltotal") by WeChat. The server answers
 * MWxPay with the signed pay request in MRet.msg; WeChat reports the result to
 * WXPayEntryActivity, which sends 1001 here on success.
 */
public class PayTypeAct extends MActivity implements View.OnClickListener {
	private ItemCartHeadLayout head;
	private TextView tv_alltotal, tv_price;
	private Button btn_pay;
	private String ids;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("PayTypeAct");
		setContentView(R.layout.act_paytype);
		// Read once here and reused for every tap of the pay button.
		ids = getIntent().getStringExtra("ids");
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("支付方式");
		head.getBtn_right().setVisibility(View.GONE);
		head.getmTextView_right().setVisibility(View.GONE);
		head.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_alltotal = (TextView) findViewById(R.id.paytype_tvalltotal);
		tv_price = (TextView) findViewById(R.id.paytype_tvprice);
		btn_pay = (Button) findViewById(R.id.paytype_btnpay);
		tv_alltotal.setText("订单总额：￥" + getIntent().getStringExtra("alltotal"));
		tv_price.setText("￥" + getIntent().getStringExtra("price"));
		btn_pay.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.paytype_btnpay) {
			LoadingShow = true;
			// Each tap sends a new request; the "WxPay" string picks the callback below.
			ApisFactory.getApiMWxPay().load(getActivity(), this, "WxPay", ids);
		}
	}

	public void WxPay(MRet data, Son son) {
		LoadingShow = false;
		// On a null answer or an error code nothing is sent to WeChat and the screen stays open.
		if (data == null || son.getError() != 0) {
			return;
		}
		sendWxPay(this, data.msg);
	}

	/** Hands the server's signed pay request (JSON) to WeChat; ActPayticket pays tickets the same way. */
	public static void sendWxPay(Context context, String msg) {
		try {
			// getString throws when a key is missing, so any absent field skips to the catch
			// below, where the error is only logged and nothing is sent.
			JSONObject json = new JSONObject(msg);
			PayReq req = new PayReq();
			req.appId = json.getString("appid");
			req.partnerId = json.getString("partnerid");
			req.prepayId = json.getString("prepayid");
			req.nonceStr = json.getString("noncestr");
			req.timeStamp = json.getString("timestamp");
			req.packageValue = json.getString("package");
			req.sign = json.getString("sign");
			// The API is created with the app id from the server's answer, not a fixed one.
			IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
			// Stops before registering or sending when WeChat is not installed; the toast is the
			// only feedback.
			if (!api.isWXAppInstalled()) {
				Helper.toast("请先安装微信", context);
				return;
			}
			// The app id is registered before sendReq hands the request to WeChat; the result
			// arrives later through WXPayEntryActivity, not from this call.
			api.registerApp(req.appId);
			api.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		// Every other message is ignored, so a failed or cancelled payment leaves this screen open
		// for another try.
		if (what == 1001) {
			finish();
		}
	}
}
