/*
 * Acts as a menu page of four tappable rows, each opening a different fragment page hosted in
 * TitleAct. initView finds the rows and registers this fragment as their click listener. onClick
 * then picks the target page by the clicked view's id, and ids matching none of the four are
 * ignored.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

public class FrgTuiguang extends BaseFrg {

    public RelativeLayout clkrel_shouyi;
    public RelativeLayout clkrel_zhuanyuan;
    public RelativeLayout clkrel_tuiguangshang, clkrel_mydianpu;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tuiguang);
        initView();
        loaddata();
    }


    private void initView() {
        clkrel_shouyi = (RelativeLayout) findViewById(R.id.clkrel_shouyi);
        clkrel_zhuanyuan = (RelativeLayout) findViewById(R.id.clkrel_zhuanyuan);
        clkrel_tuiguangshang = (RelativeLayout) findViewById(R.id.clkrel_tuiguangshang);
        clkrel_mydianpu = (RelativeLayout) findViewById(R.id.clkrel_mydianpu);
        // Passing this works because the BaseFrg hierarchy is a View.OnClickListener, so the
        // override below receives the clicks from all four rows.
        clkrel_shouyi.setOnClickListener(this);
        clkrel_zhuanyuan.setOnClickListener(this);
        clkrel_tuiguangshang.setOnClickListener(this);
        clkrel_mydianpu.setOnClickListener(this);

    }


    public void loaddata() {
    }

    @Override
    public void onClick(View v) {
        // Each branch calls Helper.startActivity with the fragment class and TitleAct as host.
        // Adding a row needs both a listener in initView and a branch here.
        if (v.getId() == R.id.clkrel_shouyi) {
            Helper.startActivity(getContext(), FrgTuiguangshouyi.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_zhuanyuan) {
            Helper.startActivity(getContext(), FrgTgzy.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_tuiguangshang) {
            Helper.startActivity(getContext(), FrgWodeTuiguangshang.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_mydianpu) {
            Helper.startActivity(getContext(), FrgMyStoreGoods.class, TitleAct.class);
        }
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        //设置ActionBar
        Headlayout mHeadlayout = new Headlayout(getContext());
        // setActionBar does not hide the bar here, so the added Headlayout, with its back handler
        // and title, is what the user sees at the top.
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("推广中心");
    }
}
