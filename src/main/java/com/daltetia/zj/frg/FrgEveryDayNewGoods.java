/*
 * Daily new-goods list. A paging list view is bound to the new-goods API, which takes no
 * parameters, and rows are rendered with DfEveryDayNewGoods. The action bar gets a header with the
 * new-goods title and a back button.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMDayNewGoodsList;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfEveryDayNewGoods;
import com.daltetia.zj.view.Headlayout;

/****
 * 每日新品
 */
public class FrgEveryDayNewGoods extends BaseFrg {
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_everyday_new_goods);
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    private void loaddata() {
        // loaddata only delegates to GoodsList, which does the binding.
        GoodsList();
    }

    private void GoodsList() {
        ApiMDayNewGoodsList mDayNewGoodsList = ApisFactory.getApiMDayNewGoodsList();
        // The request takes no parameters, but set() is still called before the API is attached to
        // the list.
        mDayNewGoodsList.set();
        mMPageListView.setDataFormat(new DfEveryDayNewGoods());
        mMPageListView.setApiUpdate(mDayNewGoodsList);
        // reload fetches data once both the format and the API are attached.
        mMPageListView.reload();
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout mHeadlayout = new Headlayout(getContext());
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("新品");
        actionBar.addView(mHeadlayout);
    }
}
