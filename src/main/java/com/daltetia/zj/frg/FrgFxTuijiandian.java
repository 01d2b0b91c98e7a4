/*
 * Shows recommended stores in a paged list loaded from the recommend-store list API and rendered
 * by DfFxTuijiandian, under a header with a back button and a title.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfFxTuijiandian;
import com.daltetia.zj.view.Headlayout;

public class FrgFxTuijiandian extends BaseFrg {
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_tuijiandian);
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        // The data format is set before the API and the reload, so the first page is turned into
        // rows by it.
        mMPageListView.setDataFormat(new DfFxTuijiandian());
        mMPageListView.setApiUpdate(ApisFactory.getApiMRecommendStoreList().set(1d));
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The header is built in code and added to the framework action bar, which this screen
        // does not hide.
        Headlayout mHeadlayout = new Headlayout(getContext());
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("推荐店");
        actionBar.addView(mHeadlayout);
    }

}
