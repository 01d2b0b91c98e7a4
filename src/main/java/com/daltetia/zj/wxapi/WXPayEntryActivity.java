/*
 * Shows the pay result layout and hands the launching intent to the WeChat API, which dispatches
 * to onResp. Only pay responses are acted on. Each pay errCode shows a toast and finishes the
 * activity.
 */
package com.daltetia.zj.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.daltetia.zj.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pay_result);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_PAY_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type leave the activity open on the result layout.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
			// Code 0 is success. It sends message 1001 to ConfirmOrderAct and to the PayTypeAct,
			// FrgPaytype targets. It also sends 2 to ShoppingCarAct and 8 to FrgWode.
			case 0:
				Toast.makeText(this, "付款成功，去订单中查看。", Toast.LENGTH_SHORT)
						.show();
				Frame.HANDLES.sentAll("ConfirmOrderAct", 1001, "");
				Frame.HANDLES.sentAll("PayTypeAct,FrgPaytype", 1001, "");
				Frame.HANDLES.sentAll("ShoppingCarAct", 2, "");
				Frame.HANDLES.sentAll("FrgWode", 8, null);
				finish();
				break;
			default:
				Toast.makeText(this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
				finish();
				break;
			// -2 gets the cancel toast. Every other code falls to default as a failure, whatever
			// the order of the case labels.
			case -2:
				Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
				finish();
				break;
			}
		}
	}
}
