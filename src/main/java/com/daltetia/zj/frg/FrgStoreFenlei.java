/*
 * Lists one store's goods categories, keyed by the "mid" extra of the hosting activity's intent,
 * and offers an all-goods row. create binds the views, then loaddata reads mid and requests the
 * categories, which StoreCategory passes to AdaStoreFenlei.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MCategoryList;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaStoreFenlei;
import com.daltetia.zj.view.Headlayout;
import com.daltetia.zj.view.MyListView;

public class FrgStoreFenlei extends BaseFrg {
    public RelativeLayout clkrel_all;
    public MyListView lv_fenlei;
    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_store_fenlei);
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        clkrel_all = (RelativeLayout) findViewById(R.id.clkrel_all);
        lv_fenlei = (MyListView) findViewById(R.id.lv_fenlei);
        clkrel_all.setOnClickListener(this);
    }

    public void loaddata() {
        // mid is read here rather than in create, but still before the request is sent and before
        // any click can use it.
        mid = getActivity().getIntent().getStringExtra("mid");
        getStoreCategory(mid);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_all) {//全部商品
            // This all-goods row passes an empty cateCode, together with the store's mid, to the
            // goods list.
            Helper.startActivity(getContext(), FrgStoreGoodslist.class, TitleAct.class,
                    "mid", mid, "cateCode", "");
        }
    }

    private void getStoreCategory(String mid) {
        ApisFactory.getApiMStoreCategoryList().load(getActivity(), this, "StoreCategory", mid);
    }

    public void StoreCategory(MCategoryList data, Son son) {
        if (data == null || son.getError() != 0)
            return;
        // mid goes to the adapter along with the categories. A failed request or a null body
        // leaves the list without an adapter.
        lv_fenlei.setAdapter(new AdaStoreFenlei(getContext(), data.list, mid));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The title bar is built in code and added to the framework ActionBar, unlike
        // FrgStoreDetail, which hides that bar and uses a Headlayout from its layout.
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("商品分类");
    }
}
