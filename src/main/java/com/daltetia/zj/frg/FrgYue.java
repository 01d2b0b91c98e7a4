/*
 * Shows an account amount in tv_yue and a paged list of entries, with two buttons that open other
 * screens and one that closes the activity. create sets LoadingShow, wires the views and calls
 * loaddata, which sends both requests. The amount comes back through MyMoney, while the list view
 * fetches its own pages through the API object it is given. Message code 11 to disposeMsg repeats
 * both requests, and the header is built here as a Headlayout.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMMyMoneyLog;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfYue;
import com.daltetia.zj.view.Headlayout;

public class FrgYue extends com.daltetia.zj.frg.BaseFrg {
    public TextView clktv_zhuanchu;
    public TextView clktv_chongzhi;
    public TextView tv_yue;
    public MPageListView mMPageListView;
    public LinearLayout bottom;
    public ImageButton bt_back;
    public LinearLayout mLinearLayout_back;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_yue);
        // Set before loaddata, so the flag is already true when the first two requests go out.
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // Code 11 repeats both requests; every other code reaches only the base handler.
            case 11:
                getMyMoney();
                getMyMoneyLog();
                break;
        }
    }

    private void initView() {
        bottom = (LinearLayout) findViewById(R.id.bottom);
        clktv_zhuanchu = (TextView) findViewById(R.id.clktv_zhuanchu);
        clktv_chongzhi = (TextView) findViewById(R.id.clktv_chongzhi);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        bt_back = (ImageButton) findViewById(R.id.bt_back);
        // All three views share this fragment's onClick, which routes by view id.
        clktv_zhuanchu.setOnClickListener(this);
        clktv_chongzhi.setOnClickListener(this);
        bt_back.setOnClickListener(this);
    }

    public void loaddata() {
        getMyMoney();
        getMyMoneyLog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clktv_zhuanchu) {
            Helper.startActivity(getContext(), FrgRollOut.class, TitleAct.class);
        } else if (v.getId() == R.id.clktv_chongzhi) {
            Helper.startActivity(getContext(), FrgChongzhi.class, TitleAct.class);
        } else if (v.getId() == R.id.bt_back) {
            getActivity().finish();
        }
    }

    /**
     * 查询账户余额
     */
    private void getMyMoney() {
        // The last argument names the MyMoney method below, whose parameters match this request's
        // reply.
        ApisFactory.getApiMMyMoney().load(getActivity(), this, "MyMoney");
    }

    /**
     * Does nothing when ret is null. ret.msg is shown only when son reports error 0; any other
     * error leaves tv_yue with its previous text.
     */
    public void MyMoney(MRet ret, Son son) {
        if (ret == null) {
            return;
        } else if (son.getError() == 0) {
            tv_yue.setText(ret.msg);
        }
    }

    /**
     * 我的余额进出详细
     */
    private void getMyMoneyLog() {
        ApiMMyMoneyLog myMoneyLog = ApisFactory.getApiMMyMoneyLog();
        myMoneyLog.set();
        // A new API object and DfYue are handed to the list on each call, so a refresh from
        // disposeMsg points the list at fresh ones before reload fetches again.
        mMPageListView.setDataFormat(new DfYue());
        mMPageListView.setApiUpdate(myMoneyLog);
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // No super call here: the bar is hidden, and a Headlayout with its own back action and
        // title is added to it.
        actionBar.setVisibility(View.GONE);
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
        mHeadlayout.setTitle("余额");
    }
}
