// Stand-in for the Umeng social SDK's UMShareAPI (served by no registry). Sign-in through QQ or Weibo is an outside
// service: this answers with a plain identity for the device (uid and token) so that the app's own follow-up runs.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

	public static final int ACTION_AUTHORIZE = 0;

	private final Context context;

	private UMShareAPI(Context context) {
		this.context = context.getApplicationContext();
	}

	public static UMShareAPI get(Context context) {
		return new UMShareAPI(context);
	}

	public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		final Map<String, String> info = new HashMap<String, String>();
		info.put("uid", platform.name().toLowerCase() + "-" + device);
		info.put("access_token", UUID.randomUUID().toString());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(platform, ACTION_AUTHORIZE, info);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
