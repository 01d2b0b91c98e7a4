/*
 * Shows a paged goods list filtered by category, brand and keyword from the launching activity's
 * intent, and fetches it again whenever the user picks a sort order. create reads the three
 * extras, wires the views in initView and loads sort 1. Each sort control then calls GoodsList,
 * which builds a fresh ApiMGoodsList request, attaches it with a DfGoodsList format to the
 * MPageListView and reloads. The keyword decides the header: with one, the in-page top bar shows
 * it and the action bar is hidden; without one, it is the other way round.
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
import com.daltetia.fx.proto.apis.ApiMGoodsList;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfGoodsList;
import com.daltetia.zj.view.Headlayout;

public class FrgGoodslist extends BaseFrg {

    /**
     * 筛选方法：1默认2销量3价格低4价格高
     */
    public RadioButton a, b, c;

    public TextView tv_keyword;
    public LinearLayout mLinearLayout_back, clk_mLinearLayout_search;
    public MPageListView mMPageListView;
    public RelativeLayout rel_top;// 没有关键字时隐藏
    public ImageButton ibtn_back;

    private String cateCode = "";// 分类
    private String trademark = "";
    private String keyword = "";// 关键字
    /**
     * Read and flipped only by c's click listener: true sends sort 3 on the next tap, false sends
     * sort 4, so starting at true makes the first tap sort 3.
     */
    public boolean isda_xiao = true;// true大--小，false小--大

    @Override
    protected void create(Bundle savedInstanceState) {
	setContentView(R.layout.frg_goodslist);
	LoadingShow = true;
	// getStringExtra yields null for a missing extra, so these fields can end up null despite
	// their "" initial values; they go into the request as they are.
	cateCode = getActivity().getIntent().getStringExtra("cateCode");
	keyword = getActivity().getIntent().getStringExtra("keyword");
	trademark = getActivity().getIntent().getStringExtra("trademark");
	initView();
	loaddata();
    }

    private void initView() {
	a = (RadioButton) findViewById(R.id.a);
	b = (RadioButton) findViewById(R.id.b);
	c = (RadioButton) findViewById(R.id.c);
	tv_keyword = (TextView) findViewById(R.id.tv_keyword);
	mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
	clk_mLinearLayout_search = (LinearLayout) findViewById(R.id.clk_mLinearLayout_search);
	mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	rel_top = (RelativeLayout) findViewById(R.id.rel_top);
	ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
	// A checked-change listener fires only when the button becomes checked, so tapping a or b
	// while it is already checked sends no new request.
	a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	    @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
		    GoodsList(cateCode, 1, keyword, trademark);
		}
	    }
	});

	b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

	    @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
		    GoodsList(cateCode, 2, keyword, trademark);
		}
	    }
	});
	// c uses a click listener instead, so every tap sends a request and alternates the order:
	// first tap sort 3 with the low-price icon, second sort 4 with the high-price icon, third sort
	// 3 again.
	c.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		if (isda_xiao) {
		    GoodsList(cateCode, 3, keyword, trademark);

		    // 价格低图标
		    c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bt_jiagedi_h, 0);
		} else {
		    GoodsList(cateCode, 4, keyword, trademark);
		    // 价格高图标
		    c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bt_jiagegao_h, 0);
		}
		isda_xiao = !isda_xiao; // 点击后变成相反的状态
	    }
	});
	// TextUtils.isEmpty treats null and "" alike, so a missing keyword extra also hides the top
	// bar.
	if (TextUtils.isEmpty(keyword)) {
	    rel_top.setVisibility(View.GONE);
	} else {
	    rel_top.setVisibility(View.VISIBLE);
	}
	tv_keyword.setText(keyword);
	ibtn_back.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		getActivity().finish();
	    }
	});
	clk_mLinearLayout_search.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		getActivity().finish();
	    }
	});
    }

    public void loaddata() {
	// The first load uses sort 1 directly, without checking the a button.
	GoodsList(cateCode, 1, keyword, trademark);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Each call replaces both the data format and the API on the list and reloads it, so a sort
     * change throws away pages loaded under the previous order; the second set argument is always
     * 0.0.
     */
    private void GoodsList(String cateCode, double sortType, String keyword, String trademark) {
	ApiMGoodsList goodsList = ApisFactory.getApiMGoodsList();
	goodsList.set(cateCode, 0.0, sortType, keyword, trademark);
	mMPageListView.setDataFormat(new DfGoodsList());
	mMPageListView.setApiUpdate(goodsList);
	mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
	// This is the inverse of the rel_top rule in initView, so only one of the two headers is
	// visible.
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
