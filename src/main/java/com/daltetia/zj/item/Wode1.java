/*
 * Renders a second menu row of the account page. Its entries open favorites, coupons, tasks,
 * promotion, a points mall, a membership page and an invite page. initView wires every entry to
 * onClick. Favorites, coupons, tasks, promotion and the points mall first check the "verify"
 * preference and open the login screen when it is empty. Membership and invite open directly. The
 * row holds no user data and registers no receivers.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FraLogin;
import com.daltetia.zj.frg.FrgFxJifenshangcheng;
import com.daltetia.zj.frg.FrgPtDetail;
import com.daltetia.zj.frg.FrgRenwu;
import com.daltetia.zj.frg.FrgTuiguang;
import com.daltetia.zj.frg.FrgWodeYouhuiquan;
import com.daltetia.zj.frg.FrgWodeshouchang;
import com.daltetia.zj.frg.FrgYaoqing;

public class Wode1 extends BaseItem {
	/**
	 * These are the eight tappable entries. initView sets each one's click listener to this
	 * holder.
	 */
	public RelativeLayout clkrel_dingdan, clkrel_shouchang, clkrel_youhuiquan, clkrel_renwu, clkrel_tuiguang, clkrel_jifen, clkrel_huiyuan, clkrel_yaoqing;

	/**
	 * A null parent means the root gets no layout params from a parent. The tag lets callers
	 * recover this Wode1 from the view with getTag.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.item_wode1, null);
		view.setTag(new Wode1(view));
		return view;
	}

	/**
	 * contentview and context are assigned first because initView reads contentview to find and
	 * wire the entries.
	 */
	public Wode1(View view) {
		this.contentview = view;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		clkrel_dingdan = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_dingdan);
		clkrel_shouchang = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_shouchang);
		clkrel_youhuiquan = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_youhuiquan);
		clkrel_renwu = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_renwu);
		clkrel_tuiguang = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_tuiguang);
		clkrel_jifen = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_jifen);
		clkrel_huiyuan = (RelativeLayout) contentview.findViewById(R.id.clkrel_huiyuan);
		clkrel_yaoqing = (RelativeLayout) contentview.findViewById(R.id.clkrel_yaoqing);
		clkrel_dingdan.setOnClickListener(this);
		clkrel_shouchang.setOnClickListener(this);
		clkrel_youhuiquan.setOnClickListener(this);
		clkrel_renwu.setOnClickListener(this);
		clkrel_tuiguang.setOnClickListener(this);
		clkrel_jifen.setOnClickListener(this);
		clkrel_huiyuan.setOnClickListener(this);
		clkrel_yaoqing.setOnClickListener(this);
	}

	public void set(String item) {

	}

	/**
	 * Dispatch is by view id. The login test reads "verify" with default "", so an absent or empty
	 * value counts as signed out and opens FraLogin instead of the target page.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.clkrel_dingdan) {
			// the order entry has no action here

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
				Helper.startActivity(context, FrgWodeYouhuiquan.class, TitleAct.class);
			}
		} else if (view.getId() == R.id.clkrel_renwu) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				Helper.startActivity(context, FrgRenwu.class, TitleAct.class);
			}
		} else if (view.getId() == R.id.clkrel_tuiguang) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				Helper.startActivity(context, FrgTuiguang.class, TitleAct.class);
			}

		} else if (view.getId() == R.id.clkrel_jifen) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(
					context).getString("verify", ""))) {
				Helper.startActivity(context, FraLogin.class, TitleAct.class);
			} else {
				Helper.startActivity(context, FrgFxJifenshangcheng.class, TitleAct.class);
			}
		} else if (view.getId() == R.id.clkrel_huiyuan) {
			// Opens without a login check. The page gets the title 会员特权 (member privileges), while
			// Wode opens the same vipInfo URL under 会员说明.
			Helper.startActivity(context, FrgPtDetail.class, TitleAct.class,
					"title", "会员特权", "url", BaseConfig.getUri() + "/singlePage?code=vipInfo");
		} else if (view.getId() == R.id.clkrel_yaoqing) {
			// The invite page also opens with no login check.
			Helper.startActivity(context, FrgYaoqing.class, TitleAct.class);
		}
	}

}
