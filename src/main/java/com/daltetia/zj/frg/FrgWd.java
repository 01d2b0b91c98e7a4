/*
 * Builds a two-card profile page whose content depends on whether a "verify" value is stored in
 * the default shared preferences. Without that value, loaddata shows default cards at once. With
 * it, the adapter is set only after getUserInfo's asynchronous result reaches UserInfo, which
 * rebuilds the cards from the returned user. disposeMsg lets other code trigger that refresh by
 * message code, and a scroll listener shifts the contents of tall rows as they leave the top.
 */
package com.daltetia.zj.frg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MUser;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.zj.Card.CardWode1;
import com.daltetia.zj.Card.CardWode2;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

import java.util.ArrayList;
import java.util.List;

public class FrgWd extends BaseFrg {

    public MPageListView mMPageListView;
    public Headlayout head;
    /**
     * Backing list for the CardAdapter. It is cleared and refilled on each successful user
     * refresh, always with wode2 before wode1.
     */
    private List<Card<?>> list = new ArrayList<Card<?>>();
    private CardWode2 wode2;
    private CardWode1 wode1;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wd);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        // Codes 10 and 11 always refresh the user info. Code 8 refreshes only when a "verify"
        // value is stored, and any other code does nothing here.
        switch (what) {
            case 10:
                getUserInfo();
                break;
            case 8:
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                if (!TextUtils.isEmpty(sharedPreferences.getString("verify", "")))
                    getUserInfo();
                break;
            case 11:
                getUserInfo();
                break;
            default:
                break;
        }
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        head = (Headlayout) findViewById(R.id.head);
    }

    public void loaddata() {
        head.setTitle("我的");
        head.setRightBacgroud(R.drawable.bt_shezhi_n);
        head.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.startActivity(getContext(), FrgSetting.class, TitleAct.class);
            }
        });
        // An empty or missing "verify" value selects the default cards, built with the no-argument
        // CardWode2. Otherwise the list view has no adapter until UserInfo sets one.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        if (!TextUtils.isEmpty(sharedPreferences.getString("verify", ""))) {
            getUserInfo();
        } else {
            wode1 = new CardWode1();
            wode2 = new CardWode2();
            list.add(wode2);
            list.add(wode1);
            mMPageListView.setAdapter(new CardAdapter(getContext(), list));
        }
        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // 较高的条目滑出顶部时以一半速度滚动内容
                for (int j = 0; j < absListView.getChildCount(); j++) {
                    View v = absListView.getChildAt(j);
                    if (v.getHeight()>110){
                        if (v.getTop()<0)
                            v.scrollTo(0,v.getTop()/2);
                        else
                            v.scrollTo(0,0);
                    }
                }
            }
        });

    }

    private void getUserInfo() {
        ApisFactory.getApiMGetUserInfo().load(getActivity(), this, "UserInfo");
    }

    /**
     * Callback named by the string "UserInfo" in getUserInfo. The list is cleared first so repeated
     * refreshes don't stack cards, and null or an error keeps the current cards.
     */
    public void UserInfo(MUser user, Son son) {
        if (user == null)
            return;
        if (son.getError() == 0) {
            list.clear();
            wode1 = new CardWode1();
            wode2 = new CardWode2(user);
            list.add(wode2);
            list.add(wode1);
            mMPageListView.setAdapter(new CardAdapter(getContext(), list));
        }
    }
}
