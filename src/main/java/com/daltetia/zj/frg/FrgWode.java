/*
 * Shows a single profile card in a list, with a settings button and a title image that fades in as
 * the list scrolls. disposeMsg turns the message codes it receives into broadcast intents.
 * onResume sends the LOGIN broadcast again whenever F.UserId is set, so receivers elsewhere can
 * refresh each time this page returns.
 */
package com.daltetia.zj.frg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.framewidget.newMenu.ICallback;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.zj.Card.CardWode;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

import java.util.ArrayList;
import java.util.List;

public class FrgWode extends BaseFrg implements ICallback {

    public MPageListView mMPageListView;
    private ImageView iv_setting;
    private ImageView title;
    private List<Card<?>> list = new ArrayList<Card<?>>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        Intent intent;
        // Code 10 sends action LOGIN, code 8 sends JFUPDATE and code 9 sends LOGOUT, each with the
        // extra "success" set to 1. Other codes only reach the superclass.
        switch (what) {
            case 10:

                intent = new Intent();
                intent.setAction("LOGIN");
                intent.putExtra("success", 1);
                getContext().sendBroadcast(intent);
                break;

            case 8:
                intent = new Intent();
                intent.setAction("JFUPDATE");
                intent.putExtra("success", 1);
                getContext().sendBroadcast(intent);
                break;

            case 9:
                intent = new Intent();
                intent.setAction("LOGOUT");
                intent.putExtra("success", 1);
                getContext().sendBroadcast(intent);
                break;
            default:
                break;
        }
    }

    private void initView() {
        title = (ImageView) findViewById(R.id.title);
        iv_setting = (ImageView) findViewById(R.id.iv_setting);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        // Only iv_setting is wired to onClick, which opens FrgSetting inside TitleAct.
        iv_setting.setOnClickListener(this);
    }

    public void loaddata() {
        CardWode wode = new CardWode();
        list.add(wode);
        mMPageListView.setAdapter(new CardAdapter(getContext(), list));
        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @SuppressLint("NewApi")
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Returns early when the list has no rows yet, because the offset below is read
                // from child 0.
                if (absListView.getChildAt(0) == null) {
                    return;
                }
                System.out.println(">>>>>>>>>>>>>" + Math.abs(absListView.getChildAt(0).getTop()));
                // The alpha is the absolute top offset of the first visible row divided by 120.
                // Example: a top of -90 gives dis 90 and alpha 0.75, and scrolling 120 px or more
                // gives full alpha.
                int dis = Math.abs(absListView.getChildAt(0).getTop());
                title.setBackgroundColor(getContext().getResources().getColor(R.color.A));
                title.setAlpha((float) (dis / 120.0));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_setting) {
            Helper.startActivity(getContext(), FrgSetting.class, TitleAct.class);
        }
    }

    @Override
    public void dataLoad_ICallback() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.isEmpty treats both a null and an empty F.UserId as no user, and in that case
        // no broadcast is sent.
        if (!TextUtils.isEmpty(F.UserId)) {
            Intent intent = new Intent();
            intent.setAction("LOGIN");
            intent.putExtra("success", 1);
            getContext().sendBroadcast(intent);
        }
    }
}
