/*
 * Shows the coupon list from ApiMMyCouponList, rendered with DfPintaiYhq rows. It also adds a
 * right-hand text button to the title bar that opens FrgFxYouhuiquan in TitleAct. create binds the
 * list and loaddata starts the fetch.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.apis.ApiMMyCouponList;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfPintaiYhq;
import com.daltetia.zj.dataformat.DfStoreYhq;
import com.daltetia.zj.view.Headlayout;

public class FrgWodeYouhuiquan extends BaseFrg{

    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_youhuiquan);
        initView();
        loaddata();
    }


    private void initView(){
        mMPageListView=(MPageListView)findViewById(R.id.mMPageListView);
    }

    public void loaddata(){
        getPTCoupon();
    }

    private void getPTCoupon(){
        // The list gets the API, then the DfPintaiYhq row format, then reload, so the first page
        // is requested with both in place.
        ApiMMyCouponList api=ApisFactory.getApiMMyCouponList();
        api.set(2.0);
        mMPageListView.setDataFormat(new DfPintaiYhq());
        mMPageListView.setApiUpdate(api);
        mMPageListView.reload();
    }
//载入商家优惠券列表
    private void getSJCoupon(){
        ApiMMyCouponList api=ApisFactory.getApiMMyCouponList();
        api.set(2.0);
        mMPageListView.setDataFormat(new DfStoreYhq());
        mMPageListView.setApiUpdate(api);
        mMPageListView.reload();
    }



    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        //设置ActionBar
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("我的优惠券");
        // The right button's text and its click handler are both set here. The handler only starts
        // FrgFxYouhuiquan and does not reload this list.
        mHeadlayout.setRText("领取  ");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 领取优惠券
                Helper.startActivity(getContext(), FrgFxYouhuiquan.class, TitleAct.class);
            }
        });
    }
}
