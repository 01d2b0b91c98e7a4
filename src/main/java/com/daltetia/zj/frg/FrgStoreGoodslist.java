/*
 * Shows a store's goods in a paged list that is reloaded whenever the sort choice changes, using
 * mid, cateCode and keyword taken from the launching intent. create reads those extras before
 * initView and loaddata, because both the listeners and the first request use them. Every request
 * goes through getStoreGoods, which swaps a new ApiMStoreGoodsList into mMPageListView. loaddata
 * and radio a send sort value 2, and button b alternates between 3 and 4. A non-empty keyword
 * shows the rel_top bar with the keyword and hides the action bar, and an empty or null keyword
 * does the reverse.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMStoreGoodsList;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfGoodsList;
import com.daltetia.zj.view.Headlayout;

public class FrgStoreGoodslist extends BaseFrg {

    private String cateCode;
    private String keyword = "";
    /**
     * Picks the value b sends next: true means 3 and false means 4. It starts true, so the first
     * click sends 3.
     */
    private boolean isda_xiao = true;
    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_store_goodslist);
        cateCode = getActivity().getIntent().getStringExtra("cateCode");
        mid = getActivity().getIntent().getStringExtra("mid");
        // getStringExtra returns null when the extra is absent, and that null replaces the ""
        // default. The TextUtils.isEmpty checks below treat null and "" alike.
        keyword = getActivity().getIntent().getStringExtra("keyword");
        initView();
        loaddata();
    }

    public TextView tv_keyword;
    public LinearLayout mLinearLayout_back;
    public LinearLayout clk_mLinearLayout_search;
    public RadioButton a, b;
    public MPageListView mMPageListView;
    public RelativeLayout rel_top;
    public ImageButton btn_back;

    private void initView() {
        a = (RadioButton) findViewById(R.id.a);
        b = (RadioButton) findViewById(R.id.b);
        tv_keyword = (TextView) findViewById(R.id.tv_keyword);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        clk_mLinearLayout_search = (LinearLayout) findViewById(R.id.clk_mLinearLayout_search);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        rel_top = (RelativeLayout) findViewById(R.id.rel_top);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking also fires this listener, so only the checked event sends a request.
                if (isChecked) {
                    getStoreGoods(mid, cateCode, 2, keyword);
                }
            }

        });
        // Toggles between the two price sort orders on each click
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click listener is used here rather than a check listener because a radio
                // button that is already checked reports no change on later clicks, and each click
                // here must re-sort.
                if (isda_xiao) {

                    getStoreGoods(mid, cateCode, 3, keyword);
                    b.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.bt_jiagedi_h, 0);
                } else {
                    getStoreGoods(mid, cateCode, 4, keyword);
                    b.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.bt_jiagegao_h, 0);
                }
                // The flag is flipped after the request, so successive clicks send 3, 4, 3, 4 and
                // swap the right-hand drawable to match.
                isda_xiao = !isda_xiao ? true : false;
            }
        });
        // rel_top holds the keyword bar and shows only when a keyword came in. This mirrors
        // setActionBar, which hides the action bar in that same case.
        if (TextUtils.isEmpty(keyword)) {
            rel_top.setVisibility(View.GONE);
        } else {
            rel_top.setVisibility(View.VISIBLE);
        }
        tv_keyword.setText(keyword);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Both the back button and the search row just finish the activity.
        clk_mLinearLayout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

    }

    public void loaddata() {
        getStoreGoods(mid, cateCode, 2, keyword);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Builds a fresh request on every call and sets it as the list's source before reload, so each
     * sort change replaces the previous query. The second argument is always 0d here.
     */
    private void getStoreGoods(String mid, String cateCode, double sortOrder, String keyword) {
        ApiMStoreGoodsList api = ApisFactory.getApiMStoreGoodsList();
        api.set(mid, 0d, cateCode, sortOrder, keyword);
        mMPageListView.setApiUpdate(api);
        mMPageListView.setDataFormat(new DfGoodsList());
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // Visibility here is the opposite of rel_top's in initView. The Headlayout is added in
        // either case.
        if (TextUtils.isEmpty(keyword)) {
            actionBar.setVisibility(View.VISIBLE);
        } else {
            actionBar.setVisibility(View.GONE);
        }
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("商品列表");
    }
}
