/*
 * Daily special-price screen. On creation it fetches the price categories, and the MDaySalePrice
 * callback loads the goods list of the first category. Handler messages then move the indicator's
 * selection (665) or switch the list to another category id (666). Both paths build a new
 * goods-list API and DfEverydayTejia format before reloading.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MCategoryList;
import com.daltetia.fx.proto.apis.ApiMDaySaleGoodsList;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfEverydayTejia;
import com.daltetia.zj.view.EverydayTejiaIndicator;
import com.daltetia.zj.view.Headlayout;

public class FrgEverydayTejia extends BaseFrg {
    MPageListView mMPageListView;
    EverydayTejiaIndicator mIndicator;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_everyday_tejia);
        initView();
        initData();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Only codes 665 and 666 are handled here, and the base disposeMsg is not called.
        switch (what) {
            case 665:
                // obj must be an Integer, or this cast throws.
                mIndicator.setSelectedItem((Integer) obj);
                break;
            case 666:
                // obj must be the category id as a String; the list is then rebound and reloaded
                // for that category.
                String id = (String) obj;
                ApiMDaySaleGoodsList mDaySaleGoodsList = ApisFactory.getApiMDaySaleGoodsList();
                mDaySaleGoodsList.set(id);
                mMPageListView.setApiUpdate(mDaySaleGoodsList);
                mMPageListView.setDataFormat(new DfEverydayTejia());
                mMPageListView.reload();
                break;
        }
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mIndicator = (EverydayTejiaIndicator) findViewById(R.id.mIndicator);
    }

    private void initData() {
        ApisFactory.getApiMDaySalePrice().load(getContext(), this, "MDaySalePrice");
    }

    public void MDaySalePrice(MCategoryList data, Son son) {
        // A null result, a request error or an empty category list leaves the list view unbound.
        if (data != null && son.getError() == 0) {
            if (data.list.size() > 0) {
                ApiMDaySaleGoodsList mDaySaleGoodsList = ApisFactory.getApiMDaySaleGoodsList();
                // The first category is the default; for example, categories [a, b] load the goods
                // of a.
                mDaySaleGoodsList.set(data.list.get(0).id);
                mMPageListView.setApiUpdate(mDaySaleGoodsList);
                mMPageListView.setDataFormat(new DfEverydayTejia());
                mMPageListView.reload();
            }
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // super.setActionBar runs first, then a new header with title and back button is added to
        // the bar.
        super.setActionBar(actionBar, context);
        Headlayout mHeadlayout = new Headlayout(getContext());
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("天天特价");
        actionBar.addView(mHeadlayout);
    }
}
