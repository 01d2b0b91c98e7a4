package com.daltetia.zj;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.MUser;
import com.daltetia.zj.frg.FraLogin;
import com.daltetia.zj.frg.FrgFastSellingGoods;
import com.daltetia.zj.frg.FrgGoodsDetail;

/**
 * The app's static state and helpers. UserId "" means logged out; the session token lives in the
 * "verify" preference.
 */
public class F {

	public static String UserId = "";
	public static MUser mUser;
	/** The located city and address (LocService); getCity() is the chosen one. */
	public static String city;
	public static String address;
	/** The located position (LocService). */
	public static String lat, lng;
	public static String areaCode = "0";
	public static int isShare;
	public static String GuiGeId = "";
	public static String GuiGeInfo = "";
	public static String Num = "1";
	public static String KXPNum = "1";
	public static boolean isBegin;
	public static Integer Vip = 0;

	/**
	 * Restores the stored login and clears it again on a "LOGOUT" or "logout" broadcast.
	 */
	public static void init() {
		final Context context = Frame.getContext();
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		if (!TextUtils.isEmpty(sp.getString("verify", ""))) {
			UserId = sp.getString("userId", "");
		}
		IntentFilter filter = new IntentFilter("LOGOUT");
		filter.addAction("logout");
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				UserId = "";
				mUser = null;
				PreferenceManager.getDefaultSharedPreferences(context).edit().remove("verify")
						.remove("userId").commit();
			}
		}, filter);
	}

	public static void Login(String id, String verify) {
		UserId = id == null ? "" : id;
		PreferenceManager.getDefaultSharedPreferences(Frame.getContext()).edit()
				.putString("verify", verify).putString("userId", UserId).commit();
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** The login prompt: a toast, then the login screen. */
	public static void showToast2Login(Context context) {
		showToast(context, "请先登录");
		Helper.startActivity(context, FraLogin.class, TitleAct.class);
	}

	/** Closes every open screen registered under the handler id. */
	public static void closeFragement(String id) {
		Frame.HANDLES.close(id);
	}

	/** detailType 2 is a fast-selling goods (快销品); anything else the normal goods page. */
	public static void goGoodsDetail(Context context, String id, Integer detailType) {
		if (detailType != null && detailType == 2) {
			Helper.startActivity(context, FrgFastSellingGoods.class, TitleAct.class, "mid", id);
		} else {
			GoGoods(context, id);
		}
	}

	public static void GoGoods(Context context, String id) {
		Helper.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", id);
	}

	/** Opens the system share panel for the link; isShare 2 marks the share flow. */
	public static void getShare(Context context, String url, String title, String text) {
		isShare = 2;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? title + " " + url : text + " " + url);
		Intent chooser = Intent.createChooser(intent, title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}

	/** The chosen city, "" when none was saved. */
	public static String getCity() {
		return PreferenceManager.getDefaultSharedPreferences(Frame.getContext()).getString("city", "");
	}

	public static void saveCity(String city) {
		PreferenceManager.getDefaultSharedPreferences(Frame.getContext()).edit().putString("city", city).commit();
	}

	/** name is the service's simple or full class name. */
	@SuppressWarnings("deprecation")
	public static boolean isServiceRunning(Context context, String name) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
			String cls = info.service.getClassName();
			if (cls.equals(name) || cls.endsWith("." + name)) {
				return true;
			}
		}
		return false;
	}
}
