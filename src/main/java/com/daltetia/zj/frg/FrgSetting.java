/*
 * Settings page with three actions: feedback, which requires a logged-in user; the service
 * agreement, opened as a web page in FrgPtDetail; and logout. Login state is read from F.UserId,
 * where an empty id means logged out.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

/**
 * Settings: feedback, the service agreement, and logout (shown only when logged in).
 */
public class FrgSetting extends BaseFrg {
	public RelativeLayout clkrel_feedback, clkrel_xieyi;
	public Button btn_logout;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_setting);
		initView();
	}

	private void initView() {
		clkrel_feedback = (RelativeLayout) findViewById(R.id.clkrel_feedback);
		clkrel_xieyi = (RelativeLayout) findViewById(R.id.clkrel_xieyi);
		btn_logout = (Button) findViewById(R.id.btn_logout);
		// Visibility is chosen once, when the views are built, so a login made while this page is
		// open shows no button until the page is created again.
		btn_logout.setVisibility(TextUtils.isEmpty(F.UserId) ? View.GONE : View.VISIBLE);
		clkrel_feedback.setOnClickListener(this);
		clkrel_xieyi.setOnClickListener(this);
		btn_logout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clkrel_feedback) {
			// Without a user id the feedback page is not opened; showToast2Login is called
			// instead.
			if (TextUtils.isEmpty(F.UserId)) {
				F.showToast2Login(getContext());
			} else {
				Helper.startActivity(getContext(), FrgFeedback.class, TitleAct.class);
			}
		} else if (v.getId() == R.id.clkrel_xieyi) {
			// The page URL is the configured server base followed by the protocol page path.
			Helper.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "title", "用户服务协议", "url",
					BaseConfig.getUri() + "/singlePage?code=protocol");
		} else if (v.getId() == R.id.btn_logout) {
			logout();
		}
	}

	/**
	 * Clears the session (F and the "verify" preference) and tells the Mine pages (FrgWode 9 ->
	 * "LOGOUT", and "logout" for Wode2) and the cart.
	 */
	private void logout() {
		// The session fields are cleared before any message is sent, so a handler that reads F
		// already sees the logged-out state.
		F.UserId = "";
		F.mUser = null;
		// commit writes the removal synchronously, so the stored value is gone before the activity
		// finishes.
		PreferenceManager.getDefaultSharedPreferences(getContext()).edit().remove("verify").commit();
		Frame.HANDLES.sentAll("FrgWode", 9, null);
		// Besides the framework messages, a system broadcast with action "logout" and extra
		// success=1 reaches every receiver registered for that action.
		Intent intent = new Intent("logout");
		intent.putExtra("success", 1);
		getContext().sendBroadcast(intent);
		Frame.HANDLES.sentAll("ShoppingCarAct", 2, "");
		getActivity().finish();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("设置");
	}
}
