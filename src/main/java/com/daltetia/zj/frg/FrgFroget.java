/*
 * Password-reset screen: the user enters a phone number, asks for an SMS code, then submits that
 * code with a new password typed twice. Both buttons lead to onClick, which checks the inputs and
 * starts one of two API loads. Each load passes a string that matches a handler method, MobileMsg
 * or ForgetPwd, which receives the result. Renaming a handler means changing its string too.
 */
package com.daltetia.zj.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

public class FrgFroget extends BaseFrg {
	public Headlayout head;
	public ImageView left;
	public EditText et_phone, et_code, et_pwd, et_repwd;
	public Button btn_get_code, btn_submit;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_froget);
		initView();
		loaddata();
	}

	private void initView() {
		head = (Headlayout) findViewById(R.id.head);
		left = (ImageView) findViewById(R.id.left);
		et_phone = (EditText) findViewById(R.id.et_phone);
		btn_get_code = (Button) findViewById(R.id.btn_get_code);
		et_code = (EditText) findViewById(R.id.et_code);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_repwd = (EditText) findViewById(R.id.et_repwd);
		btn_submit = (Button) findViewById(R.id.btn_submit);

		// Both buttons use this fragment as their listener, so every click lands in the onClick
		// below.
		btn_get_code.setOnClickListener(this);
		btn_submit.setOnClickListener(this);

	}

	public void loaddata() {

	}

	@Override
	public void onClick(View v) {
		// The phone number is trimmed, so a number made only of spaces counts as empty for both
		// buttons.
		String phone = et_phone.getText().toString().trim();
		if (v.getId() == R.id.btn_get_code) {
			if (TextUtils.isEmpty(phone)) {
				Helper.toast("请输入手机号码", getContext());
			} else {
				// Type 2 asks for a password-reset code (FraRegister sends 1).
				ApisFactory.getApiMGetMobileMsg().load(getActivity(), this, "MobileMsg", phone, 2d);
			}
		} else if (v.getId() == R.id.btn_submit) {
			// The password is not trimmed, so spaces are kept and must also match exactly in the
			// repeat field.
			String pwd = et_pwd.getText().toString();
			// The checks run in order: phone, code, new password, then match. Only the first
			// failure is shown, and nothing is sent.
			if (TextUtils.isEmpty(phone)) {
				Helper.toast("请输入手机号码", getContext());
			} else if (TextUtils.isEmpty(et_code.getText().toString())) {
				Helper.toast("请输入获取的验证码", getContext());
			} else if (TextUtils.isEmpty(pwd)) {
				Helper.toast("请输入新密码", getContext());
			} else if (!pwd.equals(et_repwd.getText().toString())) {
				Helper.toast("两次输入的密码不一致", getContext());
			} else {
				try {
					// Only the MD5 hash of the new password is sent, never the plain text. Any
					// exception from hashing or starting the load is printed, and the screen stays
					// as it is.
					ApisFactory.getApiMForgetPwd().load(getActivity(), this, "ForgetPwd", phone,
							et_code.getText().toString(), Md5.md5(pwd));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void MobileMsg(MRet ret, Son son) {
		// Success needs a non-null result and error code 0. Any other outcome shows nothing here.
		if (ret != null && son.getError() == 0) {
			Helper.toast("验证码已发送", getContext());
		}
	}

	// Back to the login screen that opened this one.
	public void ForgetPwd(MRet ret, Son son) {
		if (ret != null && son.getError() == 0) {
			Helper.toast("密码已重置，请登录", getContext());
			getActivity().finish();
		}
	}
}
