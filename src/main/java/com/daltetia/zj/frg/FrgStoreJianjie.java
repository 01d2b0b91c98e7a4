/*
 * Shows a store's profile and lets a logged-in user collect or uncollect it. loaddata reads mid
 * from the intent and requests the details. StoreDetail fills the logo, name, info and address,
 * records isCollect, and only then wires the QR row. The collect button reads isCollect to choose
 * between addCollect and deleteCollect. Each of those handlers flips isCollect and the button text
 * on success, so the next tap does the opposite.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

public class FrgStoreJianjie extends BaseFrg {
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_store_jianjie);
        LoadingShow=true;
        initView();
        loaddata();
    }

    public MImageView iv_logo;
    public TextView tv_store_name;
    public Button btn_collect;
    public TextView tv_info;
    public RelativeLayout clkrel_address;
    public TextView tv_address;
    public RelativeLayout clkrel_ewm;
    private String mid;
    /**
     * Stays -1 until StoreDetail succeeds. While it is -1, or any value other than 0 or 1, a tap
     * on the collect button sends no request.
     */
    private int isCollect = -1;
    private MStore mStore;
    private void initView() {
        iv_logo = (MImageView) findViewById(R.id.iv_logo);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        btn_collect = (Button) findViewById(R.id.btn_collect);
        tv_info = (TextView) findViewById(R.id.tv_info);
        clkrel_address = (RelativeLayout) findViewById(R.id.clkrel_address);
        tv_address = (TextView) findViewById(R.id.tv_address);
        clkrel_ewm = (RelativeLayout) findViewById(R.id.clkrel_ewm);
        iv_logo.setCircle(true);
        // This fragment handles clicks for both views. clkrel_ewm is wired separately in
        // StoreDetail, once the data it needs exists.
        btn_collect.setOnClickListener(this);
        clkrel_address.setOnClickListener(this);
    }

    public void loaddata() {
        mid = getActivity().getIntent().getStringExtra("mid");
        getStoreDetail(mid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_collect:
                // The collect request runs only when F.isEmpty(F.UserId) is false. Otherwise
                // F.showToast2Login is called and isCollect is left unchanged.
                if (!F.isEmpty(F.UserId)) {

                    switch (isCollect) {
                        case 0:
                            getaddCollect(mid);
                            break;
                        case 1:
                            getdeleteCollect(mid);
                            break;
                    }
                } else {
                    F.showToast2Login(getContext());
                }
                break;
            case R.id.clkrel_address:

                break;
        }

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("商家简介");
    }


    private void getStoreDetail(String mid) {
        ApisFactory.getApiMStoreDetail().load(getActivity(), this, "StoreDetail", mid);
    }

    public void StoreDetail(MStore data, Son son) {
        if (data != null && son.getError() == 0) {
            mStore = data;
            iv_logo.setObj(data.logo);
            tv_store_name.setText(data.title);
            tv_info.setText(data.remark);
            tv_address.setText(data.address);
            // Stored before the label switch so that the tap logic and the label agree. A value
            // other than 0 or 1 leaves the button text unchanged.
            isCollect = data.isCollect;
            switch (data.isCollect) {
                case 0:
                    btn_collect.setText("收藏");
                    break;
                case 1:
                    btn_collect.setText("已收藏");
                    break;
            }
            // Wired here rather than in initView because the click passes this response's title,
            // logo and qrMsg to FrgErweima. Before a successful load, the row has no listener from
            // this class.
            clkrel_ewm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Helper.startActivity(getContext(), FrgErweima.class, TitleAct.class, "title", data.title, "img", data.logo, "url", data.qrMsg);
                }
            });
        }
    }

    private void getaddCollect(String mid) {
        // The last argument is 1.0 here and 2.0 in getdeleteCollect, while the leading 2.0 and mid
        // are the same in both calls.
        ApisFactory.getApiMEditCollect().load(getActivity(), this, "addCollect", 2.0, mid, 1.0);
    }

    /**
     * On success the local state becomes 1 without reloading the store details. On failure, both
     * the label and the state stay as they were.
     */
    public void addCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("收藏商家成功", getContext());
            btn_collect.setText("已收藏");
            isCollect = 1;
        }
    }

    private void getdeleteCollect(String mid) {
        ApisFactory.getApiMEditCollect().load(getActivity(), this, "deleteCollect", 2.0, mid, 2.0);
    }

    /**
     * Mirrors addCollect, setting the state back to 0 so that the next tap adds the store again.
     */
    public void deleteCollect(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            Helper.toast("取消收藏商家成功", getContext());
            btn_collect.setText("收藏");
            isCollect = 0;
        }
    }


}
