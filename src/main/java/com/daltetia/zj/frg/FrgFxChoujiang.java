/*
 * Screen showing the user's credit and a list that the lottery goods API fills, with
 * pull-to-refresh turned off. The clickable text and the header's right button both open
 * FrgZhongjiang inside a NoTitleAct. disposeMsg flag 8 redraws the credit from F.mUser.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfFxChoujiang;
import com.daltetia.zj.view.Headlayout;

/**
 * 发现抽奖
 *
 */
public class FrgFxChoujiang extends BaseFrg {
    public MPageListView mMPageListView;
    public TextView mTextView_jifen, clk_mTextView_jifenjilu;
    public LinearLayout mLinearLayout_back;
    public ImageButton btn_left;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_choujiang);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int flag, Object msg) {
        // The base class handles the message first, and only then does flag 8 update the credit
        // here.
        super.disposeMsg(flag, msg);
        switch (flag) {
            case 8:
                // Unlike loaddata, this reads F.mUser without checking F.UserId first.
                mTextView_jifen.setText("" + F.mUser.credit);
                break;
            default:
                break;
        }
    }


    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mTextView_jifen = (TextView) findViewById(R.id.mTextView_jifen);
        clk_mTextView_jifenjilu = (TextView) findViewById(R.id.clk_mTextView_jifenjilu);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);

        btn_left = (ImageButton) findViewById(R.id.btn_left);
        // The back button finishes the whole host activity, not only this fragment.
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();

            }
        });

        clk_mTextView_jifenjilu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgZhongjiang.class, NoTitleAct.class);

            }
        });
    }

    public void loaddata() {
        // With no user id, "0" is shown and F.mUser is not read.
        if (TextUtils.isEmpty(F.UserId))
            mTextView_jifen.setText("0");
        else
            mTextView_jifen.setText("" + F.mUser.credit);
        mMPageListView.setDataFormat(new DfFxChoujiang());
        mMPageListView.setApiUpdate(ApisFactory.getApiMLotteryGoodsList().set());
        // Pull is turned off, so the list loads once through reload.
        mMPageListView.setCanPull(false);
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // Unlike FrgFxChooseCity, the header is fully set up before it is added to the action bar.
        Headlayout mHeadlayout = new Headlayout(getContext());
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("抽奖 ");
        mHeadlayout.setRightBacgroud(R.drawable.bt_zhongjiangjilu_n);
        // Opens the same screen, in the same host activity, as the clickable text in the body.
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgZhongjiang.class, NoTitleAct.class);
            }
        });
        actionBar.addView(mHeadlayout);
    }
}
