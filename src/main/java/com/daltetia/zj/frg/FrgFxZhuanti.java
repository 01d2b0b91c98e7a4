/*
 * Shows a paged list of activities from the category activity list API, rendered by DfFxZhuanti.
 * create binds the list in initView before loaddata sets its data format and API and reloads;
 * setActionBar puts a header with a back button and a title into the action bar.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfFxZhuanti;
import com.daltetia.zj.view.Headlayout;

public class FrgFxZhuanti extends BaseFrg {

    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_zhuanti);
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }


    public void loaddata() {
        mMPageListView.setDataFormat(new DfFxZhuanti());
        mMPageListView.setApiUpdate(ApisFactory.getApiMCateActList().set());
        mMPageListView.reload();

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // A new header is built on each call and added into the action bar, which stays visible
        // here.
        Headlayout mHeadlayout = new Headlayout(getContext());
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("活动列表");
        actionBar.addView(mHeadlayout);
    }


}
