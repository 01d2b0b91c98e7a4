/*
 * Lists a store's activities. loaddata reads mid from the intent and requests them through
 * ApisFactory's store-activity API, passing the name "StoreAct", which matches the handler below.
 * StoreAct fills mMPageListView with an AdaStoreHuodong adapter built from data.list. Unlike the
 * sibling screens, this list is given a plain adapter once rather than an update API.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MActList;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaStoreHuodong;
import com.daltetia.zj.view.Headlayout;

public class FrgStoreHuodong extends BaseFrg {

    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_store_huodong);
        initView();
        loaddata();
    }

    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        mid = getActivity().getIntent().getStringExtra("mid");
        getStoreAct(mid);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("活动");
    }

    private void getStoreAct(String mid) {
        ApisFactory.getApiMStoreAct().load(getActivity(), this, "StoreAct", mid);
    }

    public void StoreAct(MActList data, Son son) {
        // When data is null or son reports a non-zero error, no adapter is set and the list stays
        // empty.
        if (data != null && son.getError() == 0) {
            mMPageListView.setAdapter(new AdaStoreHuodong(getActivity(), data.list));
        }
    }
}
