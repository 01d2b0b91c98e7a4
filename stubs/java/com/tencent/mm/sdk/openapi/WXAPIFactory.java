// Stand-in for the WeChat SDK (served by no registry). WeChat is an outside service: a request is handed back to the
// app's own wxapi entry activity, as WeChat would. A sign-in answers with an authorisation code for the device (which
// the stand-in server's WeChat token service reads), a share as shared, and a payment always as unpaid.
package com.tencent.mm.sdk.openapi;

import java.util.UUID;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

	private static final String TYPE = "_wxapi_command_type";
	private static final String ERR = "_wxapi_baseresp_errcode";
	private static final String CODE = "_wxapi_sendauth_resp_token";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				boolean pay = req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX;
				Intent intent = new Intent();
				intent.setClassName(context.getPackageName(),
						context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(TYPE, req.getType());
				intent.putExtra(ERR, pay ? BaseResp.ErrCode.ERR_COMM : BaseResp.ErrCode.ERR_OK);
				if (req instanceof SendAuth.Req) {
					// device.nonce.check: WeChat's token service (the stand-in server) knows the device by it
					String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
					String code = device + "." + UUID.randomUUID().toString().replace("-", "");
					intent.putExtra(CODE, code + "." + Integer.toHexString(code.hashCode()));
				}
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(TYPE)) {
					return false;
				}
				int type = intent.getIntExtra(TYPE, 0);
				BaseResp resp;
				if (type == ConstantsAPI.COMMAND_SENDAUTH) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = intent.getStringExtra(CODE);
					resp = auth;
				} else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
					resp = new PayResp();
				} else {
					final int t = type;
					resp = new BaseResp() {
						@Override
						public int getType() {
							return t;
						}
					};
				}
				resp.errCode = intent.getIntExtra(ERR, BaseResp.ErrCode.ERR_COMM);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
