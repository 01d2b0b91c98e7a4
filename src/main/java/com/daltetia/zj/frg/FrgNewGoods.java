/*
 * Shows new goods for the store whose id arrives as the "mid" intent extra. loaddata reads it, and
 * getStoreGoods binds an ApiMStoreGoodsList request with DfNewGoods to the paged list and reloads
 * it.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMStoreGoodsList;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfNewGoods;
import com.daltetia.zj.view.Headlayout;

/**
 * 新品
 */
public class FrgNewGoods extends BaseFrg {
    public MPageListView mMPageListView;
    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
	setContentView(R.layout.frg_new_goods);
	initView();
	loaddata();
    }

    private void initView() {
	mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
	// mid is passed on unchecked, so a missing extra sends null as the store id.
	mid = getActivity().getIntent().getStringExtra("mid");
	getStoreGoods(mid);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
	Headlayout mHeadlayout = new Headlayout(getContext());
	actionBar.addView(mHeadlayout);
	mHeadlayout.goBack(getActivity());
	mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
	mHeadlayout.setTitle("新品");
    }

    /** 店铺商品列表 */
    private void getStoreGoods(String mid) {
	ApiMStoreGoodsList storeGoodsList = ApisFactory.getApiMStoreGoodsList();
	storeGoodsList.set(mid, 2.0);// 2代表新品
	mMPageListView.setApiUpdate(storeGoodsList);
	mMPageListView.setDataFormat(new DfNewGoods());
	// reload runs only after both the API and the format are set, so the first fetch already uses
	// this request and its row format.
	mMPageListView.reload();
    }
}
