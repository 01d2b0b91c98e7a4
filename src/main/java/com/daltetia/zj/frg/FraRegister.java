/*
 * Runs sign-up by phone number. Requesting a verification code starts a countdown on the code
 * button. Registration checks each field in order, then sends the phone, code, MD5 of the
 * password, push client id and invite code. A successful registration closes the fragment with id
 * "FraLogin", notifies three named handlers and requests user info, whose reply stores the user
 * and finishes the activity.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

public class FraRegister extends MFragment {

	private EditText et_phone, et_pwd, et_repwd, et_code, et_yqm;
	private Button btn_get_code, btn_register;
	private Headlayout head;
	private CheckBox cb_read;
	private ImageView iv_clean;
	private TextView tv_read;
	/**
	 * Counts the seconds before a new code can be requested. MobileMsg resets it to 60 and the
	 * runnable in doTimer counts it down.
	 */
	private int times = 60;// 重新获取验证码时间
	private Handler handler;
	private Runnable runnable;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_register);
		LoadingShow = true;
		init();
	}

	void init() {
		head = (Headlayout) findViewById(R.id.head);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_code = (EditText) findViewById(R.id.et_code);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_repwd = (EditText) findViewById(R.id.et_repwd);
		et_yqm = (EditText) findViewById(R.id.et_yqm);
		btn_get_code = (Button) findViewById(R.id.btn_get_code);
		btn_register = (Button) findViewById(R.id.btn_register);
		cb_read = (CheckBox) findViewById(R.id.cb_read);
		tv_read = (TextView) findViewById(R.id.tv_read);
		iv_clean = (ImageView) findViewById(R.id.iv_clean);
		head.setTitle("用户注册");
		head.goBack(getActivity());
		head.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
		tv_read.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getActivity(), FrgPtDetail.class,
						TitleAct.class, "title", "用户服务协议", "url", BaseConfig.getUri()
								+ "/singlePage?code=protocol");
			}
		});
		iv_clean.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				et_phone.setText("");
			}
		});
		// 获取验证码
		btn_get_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(et_phone.getText().toString())) {
					Helper.toast("请输入手机号码", getContext());
				} else {
					getMobileMsg(et_phone.getText().toString());
				}
			}
		});
		// 注册
		btn_register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Checks stop at the first failure, in this order: phone, code, password,
				// confirmation, whether the two passwords match, invite code, then the agreement
				// checkbox. The invite code is required.
				if (TextUtils.isEmpty(et_phone.getText().toString())) {
					Helper.toast("请输入手机号码", getContext());
				} else if (TextUtils.isEmpty(et_code.getText().toString())) {
					Helper.toast("请输入获取的验证码", getContext());
				} else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
					Helper.toast("请输入设置密码", getContext());
				} else if (TextUtils.isEmpty(et_repwd.getText().toString())) {
					Helper.toast("请输入确认密码", getContext());
				} else if (!et_pwd.getText().toString()
						.equals(et_repwd.getText().toString())) {
					Helper.toast("两次输入的密码不一致", getContext());
				} else if (TextUtils.isEmpty(et_yqm.getText().toString())) {
					Helper.toast("请输入邀请码", getContext());
				} else if (!cb_read.isChecked()) {
					Helper.toast("请选择“我已阅读软件许可协议”", getContext());
				} else {
					try {
						// Only the MD5 of the password is sent. An exception from hashing or
						// loading is printed and registration stops without a message.
						goRegister(et_phone.getText().toString(), et_code
								.getText().toString(), Md5.md5(
								et_pwd.getText().toString()), et_yqm.getText()
								.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	// 开启定时器
	private void doTimer() {
		handler = new Handler();
		runnable = new Runnable() {

			@Override
			public void run() {
				// Each run lowers times by one and reposts itself a second later, keeping the
				// button unclickable. Starting from 60, the first run shows 59 at once and the
				// sixtieth shows 0. The run a second after that finds 0 and restores the button,
				// about 60 seconds after the start.
				if (times > 0) {
					times--;
					btn_get_code.setText(times + "重新获取验证码");
					btn_get_code.setClickable(false);
					btn_get_code.setBackgroundResource(R.drawable.ty_bg_yanzheng_h);
					handler.postDelayed(runnable, 1000);
				} else if (times == 0) {
					btn_get_code.setClickable(true);
					btn_get_code.setText("获取验证码");
					btn_get_code.setBackgroundResource(R.drawable.zj_bj_reqinghong_n);
				}
			}
		};
		// The first tick runs without delay, so the button is disabled as soon as the code request
		// succeeds.
		handler.post(runnable);
	}

	private void getMobileMsg(String mobile) {
		ApisFactory.getApiMGetMobileMsg().load(getActivity(), this,
				"MobileMsg", mobile, 1d);
	}

	/**
	 * Only a successful reply starts the countdown, so a failed request leaves the button usable
	 * for another try.
	 */
	public void MobileMsg(MRet ret, Son son) {
		if (ret != null && son.getError() == 0) {
			times = 60;
			doTimer();
		}
	}

	private void goRegister(String mobile, String code, String password,
			String inviteCode) {
		ApisFactory.getApiMRegist().load(getActivity(), this, "Register",
				mobile, code, password, "android", PushManager.getInstance().getClientid(getContext()), inviteCode);
	}

	public void Register(MAccount account, Son son) {
		if (account != null && son.getError() == 0) {
			F.Login(account.id, account.verify);
			// Uses the same id that FraLogin gives itself with setId in its create method.
			F.closeFragement("FraLogin");
			Frame.HANDLES.sentAll("FrgWode", 10, "");
			Frame.HANDLES.sentAll("FrgGoodsDetail", 13, "");
			Frame.HANDLES.sentAll("ShoppingCarAct", 2, "");
			getUserInfo();
		}
	}

	private void getUserInfo() {
		ApisFactory.getApiMGetUserInfo().load(getActivity(), this, "UserInfo");
	}

	/**
	 * Unlike FraLogin.UserInfo, this adds nothing to the saved login list.
	 */
	public void UserInfo(MUser user, Son son) {
		if (user != null && son.getError() == 0) {
			F.mUser = user;
			getActivity().finish();
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		actionBar.setVisibility(View.GONE);
	}
}
