/*
 * Receives WeChat callbacks for login and sharing. onCreate and onNewIntent pass the launching
 * intent to the WeChat API, which dispatches to onResp. The activity then finishes. A successful
 * auth response forwards its code to FraLogin as message 10000. When F.isShare is 2, a success
 * also shows a toast and reports the share to the server. The reply reaches ShareSuccess, which
 * sends FrgWode message 8.
 */
package com.daltetia.zj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.zj.F;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private String code;
	IWXAPI wxapi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxapi.registerApp("YOUR_WECHAT_APP_ID");
		handleIntent(getIntent());
	}

	@Override
	// 当Activity已存在，再次启动此Activity时调用
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return this one.
		this.setIntent(intent);
		this.handleIntent(intent);// 处理Intent
	}

	private void handleIntent(Intent intent) {
		// Dispatches the intent to onReq or onResp before the finish below.
		wxapi.handleIntent(intent, this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		String result = "";
		// Both login and share responses come through this switch. A success without SendAuth.Resp
		// and with F.isShare not 2 does nothing here.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			if (resp instanceof SendAuth.Resp) {
				code = ((SendAuth.Resp) resp).code;
				Frame.HANDLES.sentAll("FraLogin", 10000, code);
			}
			if (F.isShare == 2) {
				result = "分享成功";
				Toast.makeText(this, result, Toast.LENGTH_LONG).show();
				getShareSuccess();
				finish();
			}

			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "分享取消";
			Toast.makeText(this, result, Toast.LENGTH_LONG).show();
			finish();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "分享被拒绝";
			Toast.makeText(this, result, Toast.LENGTH_LONG).show();
			finish();
			break;
		// The default case shows a toast but does not finish. handleIntent's finish still ends the
		// activity.
		default:
			result = "分享返回";
			Toast.makeText(this, result, Toast.LENGTH_LONG).show();
			break;
		}
	}

	private void getShareSuccess() {
		// Names ShareSuccess as the callback for the server reply.
		ApisFactory.getApiMShareSuccess().load(this, this, "ShareSuccess");
	}

	public void ShareSuccess(MRet data, Son s) {
		// A null reply or an error is ignored, and FrgWode is not notified.
		if (data == null || s.getError() != 0)
			return;
		Frame.HANDLES.sentAll("FrgWode", 8, "");
	}
}
