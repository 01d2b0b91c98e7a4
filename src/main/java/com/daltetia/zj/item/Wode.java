/*
 * Drives the account page header row: it shows the user's name, avatar, balance, VIP level and
 * sex. Taps are routed to login, profile, balance, orders, favorites, coupons, a redeem-code
 * dialog and a membership page. User data is requested by loadUserInfo and shown by UserInfo. That
 * load runs at construction when F.UserId is set, and again on a JFUPDATE or LOGIN broadcast or a
 * successful redeem. A LOGOUT broadcast resets the header to its signed-out look, and most taps
 * first send users without a "verify" preference to the login screen.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.shoppingcar.act.OrderListAct;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FraLogin;
import com.daltetia.zj.frg.FrgGeren;
import com.daltetia.zj.frg.FrgPtDetail;
import com.daltetia.zj.frg.FrgWodeYouhuiquan;
import com.daltetia.zj.frg.FrgWodeshouchang;
import com.daltetia.zj.frg.FrgYue;

public class Wode extends BaseItem {
	public TextView tv_name, tv_yue, tv_wanshan, tv_vip, clktv_dfk, clktv_dfh,
			clktv_dsh, clktv_dpj, clktv_tk;
	public MImageView iv_touxing;
	public ImageView iv_sex;
	public RelativeLayout clkrel_wode, clkrel_dingdan, clkrel_shouchang,
			clkrel_youhuiquan, clkrel_jifen, clkrel_huiyuan;
	public LinearLayout linear_yue;
	public LinearLayout lin_vip;

	/**
	 * A null parent means the root gets no layout params from a parent. The tag lets callers
	 * recover this Wode from the view with getTag.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.item_wode, null);
		view.setTag(new Wode(view));
		return view;
	}

	/**
	 * contentview and context must be set before initView, which reads both. The receiver fields
	 * already exist here, since Java runs field initializers before the constructor body.
	 */
	public Wode(View view) {
		this.contentview = view;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		clkrel_wode = (RelativeLayout) contentview.findViewById(R.id.clkrel_wode);
		tv_name = (TextView) contentview.findViewById(R.id.tv_name);
		tv_vip = (TextView) contentview.findViewById(R.id.tv_vip);
		iv_sex = (ImageView) contentview.findViewById(R.id.iv_sex);
		linear_yue = (LinearLayout) contentview.findViewById(R.id.linear_yue);
		lin_vip = (LinearLayout) contentview.findViewById(R.id.lin_vip);
		tv_wanshan = (TextView) contentview.findViewById(R.id.tv_wanshan);
		tv_yue = (TextView) contentview.findViewById(R.id.tv_yue);
		clktv_dfk = (TextView) contentview.findViewById(R.id.clktv_dfk);
		clktv_dfh = (TextView) contentview.findViewById(R.id.clktv_dfh);
		clktv_dsh = (TextView) contentview.findViewById(R.id.clktv_dsh);
		clktv_dpj = (TextView) contentview.findViewById(R.id.clktv_dpj);
		clktv_tk = (TextView) contentview.findViewById(R.id.clktv_tk);
		iv_touxing = (MImageView) contentview.findViewById(R.id.iv_touxing);
		clkrel_dingdan = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_dingdan);
		clkrel_shouchang = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_shouchang);
		clkrel_youhuiquan = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_youhuiquan);
		clkrel_jifen = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_jifen);
		clkrel_huiyuan = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_huiyuan);
		iv_touxing.setCircle(true);
		iv_touxing.setOnClickListener(this);
		tv_wanshan.setOnClickListener(this);
		linear_yue.setOnClickListener(this);
		clkrel_dingdan.setOnClickListener(this);
		clkrel_shouchang.setOnClickListener(this);
		clkrel_youhuiquan.setOnClickListener(this);
		clkrel_jifen.setOnClickListener(this);
		clkrel_huiyuan.setOnClickListener(this);
		clktv_dfk.setOnClickListener(this);
		clktv_dfh.setOnClickListener(this);
		clktv_dsh.setOnClickListener(this);
		clktv_dpj.setOnClickListener(this);
		clktv_tk.setOnClickListener(this);
		// Only a non-empty F.UserId triggers this first load. Otherwise the header keeps the
		// layout's default content until a broadcast or a redeem triggers a load.
		if (!TextUtils.isEmpty(F.UserId)) {
			loadUserInfo();
		}
		// The receivers are registered on the context the view was inflated with, while the row is
		// shown.
		registerWhileShown(jifen, "JFUPDATE");
		registerWhileShown(logout, "LOGOUT");
		registerWhileShown(login, "LOGIN");
	}

	public void set(String item) {

	}

	/**
	 * Each branch matches one view id. The repeated login check treats an absent or empty "verify"
	 * value (default "") as signed out. The order buttons all open OrderListAct and differ only in
	 * the "state" extra: 0 for the order entry, 1 dfk, 2 dfh, 3 dsh, 4 dpj, 5 tk.
	 */
	@Override
	public void onClick(View view) {
		// tv_wanshan acts only for signed-out users; when "verify" is set, the tap does nothing.
		if (view.getId() == R.id.tv_wanshan) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			}
		} else if (view.getId() == R.id.iv_touxing) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				Helper.startActivity(context, FrgGeren.class, TitleAct.class);
			}
		} else if (view.getId() == R.id.linear_yue) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				Helper.startActivity(context, FrgYue.class, TitleAct.class);
			}
		} else if (view.getId() == R.id.clkrel_dingdan) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				context.startActivity(new Intent(context, OrderListAct.class)
						.putExtra("state", 0));
			}
		} else if (view.getId() == R.id.clkrel_shouchang) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				Helper.startActivity(context, FrgWodeshouchang.class,
						TitleAct.class);

			}
		} else if (view.getId() == R.id.clkrel_youhuiquan) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				Helper.startActivity(context, FrgWodeYouhuiquan.class,
						TitleAct.class);
			}
		} else if (view.getId() == R.id.clkrel_jifen) {
			// Unlike most branches, this one has no login check. An empty code shows a toast and
			// keeps the dialog open. A non-empty code goes to getCash, and the dialog closes at
			// once, before any reply arrives.
			final Dialog mdialog = new Dialog(context, R.style.MyDialog);
			mdialog.setContentView(R.layout.dialog_jihuo_xianjika);
			mdialog.setCanceledOnTouchOutside(true);
			final EditText et_name = (EditText) mdialog.findViewById(R.id.et_name);
			TextView tv_yes = (TextView) mdialog.findViewById(R.id.tv_yes);
			TextView tv_no = (TextView) mdialog.findViewById(R.id.tv_no);
			tv_yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (TextUtils.isEmpty(et_name.getText().toString())) {
						Helper.toast("请兑换码", context);
					} else {
						getCash(et_name.getText().toString());
						mdialog.dismiss();
					}
				}
			});
			tv_no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mdialog.dismiss();
				}
			});
			mdialog.show();
		}

		else if (view.getId() == R.id.clkrel_huiyuan) {
			// Opens the membership page without a login check. The URL is BaseConfig.getUri() plus
			// the vipInfo path.
			Helper.startActivity(context, FrgPtDetail.class, TitleAct.class,
					"title", "会员说明", "url", BaseConfig.getUri() + "/singlePage?code=vipInfo");
		} else if (view.getId() == R.id.clktv_dfh) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				context.startActivity(new Intent(context, OrderListAct.class)
						.putExtra("state", 2));
			}
		} else if (view.getId() == R.id.clktv_dfk) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				context.startActivity(new Intent(context, OrderListAct.class)
						.putExtra("state", 1));
			}
		} else if (view.getId() == R.id.clktv_dpj) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				context.startActivity(new Intent(context, OrderListAct.class)
						.putExtra("state", 4));
			}
		} else if (view.getId() == R.id.clktv_dsh) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				context.startActivity(new Intent(context, OrderListAct.class)
						.putExtra("state", 3));
			}
		} else if (view.getId() == R.id.clktv_tk) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				context.startActivity(new Intent(context, OrderListAct.class)
						.putExtra("state", 5));
			}
		}
	}

	/**
	 * Each of the three receivers acts only when the action matches and the int extra "success" is
	 * 1. This one reloads the user info.
	 */
	private BroadcastReceiver jifen = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("JFUPDATE")) {
				if (intent.getExtras().getInt("success") == 1) {
					loadUserInfo();
				}
			}
		}
	};

	/**
	 * Restores the signed-out header. The name reads 未登录 (not logged in), the avatar and balance
	 * are cleared, and the VIP row is removed from layout with GONE.
	 */
	private BroadcastReceiver logout = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("LOGOUT")) {
				if (intent.getExtras().getInt("success") == 1) {
					tv_name.setText("未登录");
					iv_touxing.setObj("");
					tv_yue.setText("");
					lin_vip.setVisibility(View.GONE);
				}
			}
		}
	};

	/**
	 * Shows the VIP row again before reloading, because LOGOUT hid it.
	 */
	private BroadcastReceiver login = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("LOGIN")) {
				if (intent.getExtras().getInt("success") == 1) {
					lin_vip.setVisibility(View.VISIBLE);
					loadUserInfo();
				}
			}
		}
	};

	/**
	 * The string "UserInfo" matches the name of the UserInfo method below, which handles the
	 * reply. Keep the two in step if either is renamed.
	 */
	private void loadUserInfo() {
		ApisFactory.getApiMGetUserInfo().load(context, this, "UserInfo");

	}

	/**
	 * Updates the header only when a user came back and son reports error 0; otherwise every view
	 * keeps its content. VIP levels 0 to 3 map to four labels. Any other level hides the VIP row
	 * with INVISIBLE, which keeps its space, unlike the GONE used on logout. Sex 1 and 2 pick the
	 * boy and girl icons, and other values leave the icon as it was.
	 */
	public void UserInfo(final MUser user, Son son) {
		if (user != null && son.getError() == 0) {
			lin_vip.setVisibility(View.VISIBLE);
			iv_touxing.setObj(user.headImg);
			tv_name.setText(user.nickName);
			// Concatenating with "" turns money into a String for setText.
			tv_yue.setText(user.money + "");
			switch (user.vip) {
				case 0:
					tv_vip.setText("入门会员");
					break;
				case 1:
					tv_vip.setText("普通会员");
					break;
				case 2:
					tv_vip.setText("高级会员");
					break;
				case 3:
					tv_vip.setText("至尊会员");
					break;

				default:
					lin_vip.setVisibility(View.INVISIBLE);
					break;
			}
			switch (user.sex) {
				case 1:
					iv_sex.setBackgroundResource(R.drawable.fxmb_ic_boy_n);
					break;
				case 2:
					iv_sex.setBackgroundResource(R.drawable.fxmb_ic_girl_n);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Sends the entered code to the activate-card API. "MActivateCard" matches the name of the
	 * method below that receives the reply.
	 */
	public void getCash(String code) {
		ApisFactory.getApiMActivateCard().load(context, this, "MActivateCard", code);
	}

	/**
	 * Success needs a non-null ret, son error 0 and ret.code 0. Only then does it toast and reload
	 * the user info to refresh the header; any other result passes silently.
	 */
	public void MActivateCard(MRet ret, Son son) {
		if (ret != null && son.getError() == 0) {
			if (ret.code == 0) {
				Helper.toast("兑换成功！", context);
				loadUserInfo();
			}
		}
	}
}
