/*
 * Main tab container opened after startup. It hosts a SlidingFragment with four tabs, turns
 * handler messages into tab switches, and blocks the cart tab for users with no user id. It also
 * fetches the user profile once when a user id is present. It installs callbacks in the cart
 * module's F so that goods clicks there open this app's goods screen. Two F classes are in use:
 * the imported one belongs to the shopping-cart package, and the fully qualified com.daltetia.zj.F
 * belongs to this app.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.framewidget.newMenu.OnCheckChange;
import com.framewidget.newMenu.OnPageSelset;
import com.framewidget.newMenu.SlidingFragment;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MUser;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.daltetia.shoppingcar.listener.OnListener2ShangJia;
import com.daltetia.zj.R;

public class FrgCxHome extends BaseFrg implements OnCheckChange,
        OnPageSelset {
    public LinearLayout mLinearLayout_content;

    public SlidingFragment mSlidingFragment;
    public FragmentManager fragmentManager;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cx_home);
        Frame.UpdateSelf(getContext(), false);
        initView();
        loaddata();
    }

    private void initView() {
        // Tells the cart module which fragment class shows goods details.
        F.cartDetailName = FrgGoodsDetail.class;
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);

        mSlidingFragment = new SlidingFragment(FrgCxHome.this);
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // The SlidingFragment is attached to mLinearLayout_content before its tabs are added.
        fragmentTransaction.add(R.id.mLinearLayout_content, mSlidingFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();

        // The order of these calls fixes the tab indices used below: 0 home, 1 category, 2 cart, 3
        // mine.
        mSlidingFragment.addContentView(new FrgShouye(), "首页",
                R.drawable.btn_checked_main);
        mSlidingFragment.addContentView(new FrgFenlei(), "分类",
                R.drawable.btn_checked_fenlei);
        mSlidingFragment.addContentView(new ShoppingCarAct(), "购物车",
                R.drawable.btn_checked_card);
        mSlidingFragment.addContentView(new FrgWode(), "我的",
                R.drawable.btn_checked_wode);
        mSlidingFragment.setMode(0);

        // Goods clicks inside the cart module are forwarded, with the goods id, to this app's
        // GoGoods.
        F.goodsClick = new F.OnGoodsClick() {
            @Override
            public void OnGoodsClick(String id) {
                com.daltetia.zj.F.GoGoods(FrgCxHome.this.getContext(), id);
            }
        };

        // Shop navigation requests from the cart module are accepted but do nothing.
        F.mOnListener2ShangJia = new OnListener2ShangJia() {
            @Override
            public void goToShangJia(Object obj) {
            }
        };

    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        // Codes 10000, 10001 and 10002 select tabs 0, 1 and 2. Other codes are handled only by the
        // base class call above.
        switch (what) {
            case 10000:
                mSlidingFragment.goWhere(0);
                break;
            case 10001:
                mSlidingFragment.goWhere(1);
                break;
            case 10002:
                mSlidingFragment.goWhere(2);
                break;
            case 10086:
                // 跳转到分类，并把消息内容传给分类
                mSlidingFragment.goWhere(1);
                // This is sent after the switch, so FrgFenlei receives the same payload under code
                // 10086.
                Frame.HANDLES.sentAll("FrgFenlei", 10086, obj);
                break;
        }
    }

    @Override
    public void OnPageSelseTed(int index) {
        // Same logic as onCheckedChanged, so swiping to a tab and tapping it behave alike.
        switch (index) {
            case 0:
                // Selecting the home tab sends message 2 with an empty payload to FrgShouye.
                Frame.HANDLES.sentAll("FrgShouye", 2, "");
                break;
            case 2:// 购物车
                // With an empty user id, the cart tab shows the login prompt and goBack moves away
                // from the cart.
                if (TextUtils.isEmpty(com.daltetia.zj.F.UserId)) {
                    com.daltetia.zj.F.showToast2Login(getContext());
                    mSlidingFragment.goBack();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(int checkedId, int index) {
        switch (index) {
            case 0:
                Frame.HANDLES.sentAll("FrgShouye", 2, "");
                break;
            case 2:// 购物车
                if (TextUtils.isEmpty(com.daltetia.zj.F.UserId)) {
                    com.daltetia.zj.F.showToast2Login(getContext());
                    mSlidingFragment.goBack();
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void loaddata() {
        // Only a non-empty UserId triggers the profile request, whose answer arrives in
        // SGetUserInfo.
        if (!com.daltetia.zj.F.UserId.equals("")) {
            ApisFactory.getApiMGetUserInfo().load(getContext(), this, "SGetUserInfo");
        }
    }

    public void SGetUserInfo(MUser data, Son son) {
        if (son.getError() == 0) {
            // The profile is stored in the shared F only when the request reports no error.
            com.daltetia.zj.F.mUser = data;
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The action bar is hidden on this screen.
        actionBar.setVisibility(View.GONE);
    }
}
