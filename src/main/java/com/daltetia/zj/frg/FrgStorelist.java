/*
 * Lists the stores matching a keyword in a paged list. create reads the keyword from the intent
 * before initView and loaddata, because both the keyword label and the search request use it.
 * getStoreList gives mMPageListView an ApiMSearchStore built with that keyword and a DfSearchStore
 * format, then reloads it. The action bar is always hidden, and the layout's own btn_left and
 * search row both finish the activity.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMSearchStore;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfSearchStore;
import com.daltetia.zj.view.Headlayout;

public class FrgStorelist extends BaseFrg {

    private String keyword = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_storelist);
        // getStringExtra returns null when no keyword extra is sent, and that null replaces the ""
        // default. It is then set on tv_keyword and passed to searchStore.set.
        keyword = getActivity().getIntent().getStringExtra("keyword");
        initView();
        loaddata();
    }

    public MPageListView mMPageListView;
    public TextView tv_keyword;
    public LinearLayout mLinearLayout_back;
    public LinearLayout clk_mLinearLayout_search;
    public ImageButton btn_left;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        tv_keyword = (TextView) findViewById(R.id.tv_keyword);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        clk_mLinearLayout_search = (LinearLayout) findViewById(R.id.clk_mLinearLayout_search);
        btn_left = (ImageButton) findViewById(R.id.btn_left);
        tv_keyword.setText(keyword);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Tapping the search row does not start a new search. It closes this screen.
        clk_mLinearLayout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    public void loaddata() {
        getStoreList(keyword);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Loads the stores through ApiMSearchStore. The list's format and source are both set before
     * reload.
     */
    private void getStoreList(String keyword) {
        ApiMSearchStore searchStore = ApisFactory.getApiMSearchStore();
        searchStore.set(keyword);
        mMPageListView.setDataFormat(new DfSearchStore());
        mMPageListView.setApiUpdate(searchStore);
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The action bar is hidden even though a Headlayout is added, so the title and back
        // drawable set below are not visible. The back control the user sees is btn_left in the
        // layout.
        actionBar.setVisibility(View.GONE);
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
        mHeadlayout.setTitle("商家列表");
    }
}
