/*
 * Binds a user header view to an MUser and routes its taps. set fills the name, avatar, balance,
 * credit, vip text and check-in control, but only while the "verify" preference is non-empty.
 * onClick checks the same preference at tap time and opens FraLogin when it is empty; otherwise it
 * opens the profile, balance or credit-log screen, or sends a sign-in request. The sign-in result
 * comes back to UserSign, which updates the check-in control and notifies FrgWd handlers. The item
 * field holds the user last passed to set, and the logout receiver resets the visible fields
 * without touching it.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FraLogin;
import com.daltetia.zj.frg.FrgGeren;
import com.daltetia.zj.frg.FrgJiFenRiZhi;
import com.daltetia.zj.frg.FrgYue;

/**
 * 我的Item
 *
 */
public class Wode2 extends BaseItem {

    /**
     * contentview and context must be assigned before initView, which looks up every child through
     * contentview.
     */
    public Wode2(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    /**
     * Inflates item_wode2 with no parent, so the layout's root attributes are not resolved against
     * a container; the holder built here is retrieved later through the view's tag.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.item_wode2, null);
        v.setTag(new Wode2(v));
        return v;
    }

    /**
     * User last passed to set, possibly null; the credit tap reads creditCnt and credit from it.
     */
    public MUser item;

    public TextView tv_name;
    public TextView tv_vip;
    public LinearLayout lin_yqd;
    public ImageView iv_tubiao;
    public TextView tv_zhuangtai;
    public LinearLayout clklin_yue;
    public TextView tv_yue;
    public LinearLayout clklin_jifen;
    public TextView tv_jifen;
    public RelativeLayout clkrel_wode;
    public MImageView iv_touxing;

    private void initView() {
        contentview.setTag(this);
        clkrel_wode = (RelativeLayout) contentview.findViewById(R.id.clkrel_wode);
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        tv_vip = (TextView) contentview.findViewById(R.id.tv_vip);
        lin_yqd = (LinearLayout) contentview.findViewById(R.id.lin_yqd);
        iv_tubiao = (ImageView) contentview.findViewById(R.id.iv_tubiao);
        tv_zhuangtai = (TextView) contentview.findViewById(R.id.tv_zhuangtai);
        clklin_yue = (LinearLayout) contentview.findViewById(R.id.clklin_yue);
        tv_yue = (TextView) contentview.findViewById(R.id.tv_yue);
        clklin_jifen = (LinearLayout) contentview.findViewById(R.id.clklin_jifen);
        tv_jifen = (TextView) contentview.findViewById(R.id.tv_jifen);
        iv_touxing = (MImageView) contentview.findViewById(R.id.iv_touxing);

        // The holder itself is the click listener for all four tap targets; onClick tells them
        // apart by view id.
        iv_touxing.setCircle(true);
        clkrel_wode.setOnClickListener(this);
        clklin_yue.setOnClickListener(this);
        clklin_jifen.setOnClickListener(this);
        lin_yqd.setOnClickListener(this);

        // Each instance registers its own receiver on the context while it is shown, so every shown
        // header resets itself when a "logout" broadcast arrives.
        registerWhileShown(logout, "logout");
    }

    /**
     * Stores item first, so even when the method returns early the credit tap sees the latest
     * value.
     */
    public void set(MUser item) {
        this.item = item;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String verify = preferences.getString("verify", "");
        // With no verify token the view is left as it was, for example still showing the reset
        // state from a logout broadcast, rather than the user's data.
        if (TextUtils.isEmpty(verify)) {
            return;
        }

        if (item == null) {
            return;
        }
        // Makes the vip label visible again, since the logout receiver hides it.
        tv_vip.setVisibility(View.VISIBLE);
        iv_touxing.setObj(item.headImg);
        tv_name.setText(item.nickName);
        // Numeric fields are shown as their string form by concatenating them with an empty
        // string.
        tv_yue.setText(item.money + "");
        tv_jifen.setText(item.credit + "");
        tv_vip.setText(item.vip+"");
        // isSign 0 enables the check-in control with the unsigned icon, and 1 disables it with the
        // signed icon; any other value leaves whatever state the control already had.
        switch (item.isSign) {
            case 0:
                lin_yqd.setEnabled(true);
                tv_zhuangtai.setText("签到");
                iv_tubiao.setBackgroundResource(R.drawable.ic_meiqiandao);
                break;
            case 1:
                lin_yqd.setEnabled(false);
                tv_zhuangtai.setText("已签到");
                iv_tubiao.setBackgroundResource(R.drawable.ic_qiandao);
                break;
        }
    }

    /**
     * Every branch reads the verify preference at tap time instead of relying on set, so a user
     * who logs in after the view was filled is routed correctly.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_wode) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String verify = preferences.getString("verify", "");
            if (TextUtils.isEmpty(verify)) {
                Helper.startActivity(context, FraLogin.class, TitleAct.class);
            } else {
                Helper.startActivity(context, FrgGeren.class, TitleAct.class);
            }
        } else if (v.getId() == R.id.clklin_yue) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String verify = preferences.getString("verify", "");
            if (TextUtils.isEmpty(verify)) {
                Helper.startActivity(context, FraLogin.class, TitleAct.class);
            } else {
                Helper.startActivity(context, FrgYue.class, TitleAct.class);
            }
        } else if (v.getId() == R.id.clklin_jifen) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String verify = preferences.getString("verify", "");
            if (TextUtils.isEmpty(verify)) {
                Helper.startActivity(context, FraLogin.class, TitleAct.class);
            } else if (item != null) {
                // Passes creditCnt as "totle" and credit as "now", both as strings taken from the
                // item last given to set; before the user's data arrives the tap does nothing.
                Helper.startActivity(context, FrgJiFenRiZhi.class, TitleAct.class, "totle", "" + item.creditCnt, "now", "" + item.credit);
            }
        } else if (v.getId() == R.id.lin_yqd) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String verify = preferences.getString("verify", "");
            if (TextUtils.isEmpty(verify)) {
                Helper.startActivity(context, FraLogin.class, TitleAct.class);
            } else {
                qiandao();
            }

        }
    }

    /**
     * 签到接口
     */
    private void qiandao() {
        // The callback name "UserSign" must match the method below; the result is delivered to
        // this holder rather than returned.
        ApisFactory.getApiMUserSign().load(context, this, "UserSign");
    }

    /**
     * Ignores a null ret. On error code 0 it sends message code 8 to FrgWd handlers and puts the
     * check-in control into the same signed state that set uses for isSign 1.
     */
    public void UserSign(MRet ret, Son son) {
        if (ret == null) {
            return;
        }
        if (son.getError() == 0) {
            Frame.HANDLES.sentAll("FrgWd", 8, "");
            lin_yqd.setEnabled(false);
            tv_zhuangtai.setText("已签到");
            iv_tubiao.setBackgroundResource(R.drawable.ic_qiandao);
        }
    }

    /**
     * Only a broadcast whose action is "logout" and whose extras carry success 1 resets the header
     * to the logged-out look: login prompt, blank avatar, balance and credit, unsigned check-in
     * and hidden vip label.
     */
    private BroadcastReceiver logout = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("logout")) {
                int success = intent.getExtras().getInt("success");
                if (success == 1) {
                    tv_name.setText("点击登录");
                    iv_touxing.setObj("");
                    tv_jifen.setText("");
                    tv_yue.setText("");
                    lin_yqd.setEnabled(true);
                    tv_zhuangtai.setText("签到");
                    iv_tubiao.setBackgroundResource(R.drawable.ic_meiqiandao);
                    tv_vip.setVisibility(View.GONE);
                }
            }
        }
    };
}
