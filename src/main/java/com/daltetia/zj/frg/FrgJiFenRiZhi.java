/*
 * Shows the user's credit log. loaddata puts the "now" intent extra into tv_yue, then binds an
 * ApiMCreditLogList request with a DfJiFen format to the paged list and reloads it. The action bar
 * is hidden, so the layout's bt_back button, which finishes the activity, is the way back.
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
import com.daltetia.common.proto.apis.ApiMCreditLogList;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfJiFen;
import com.daltetia.zj.view.Headlayout;

/**
 * 积分记录
 */
public class FrgJiFenRiZhi extends BaseFrg {

    public LinearLayout mLinearLayout_back;
    public TextView tv_yue;
    public MPageListView mMPageListView;
    public ImageButton bt_back;

    private String totle, now;

    @Override
    protected void create(Bundle savedInstanceState) {
	setContentView(R.layout.frg_jifen_rizhi);
	initView();
	loaddata();
    }

    private void initView() {
	tv_yue = (TextView) findViewById(R.id.tv_yue);
	mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
	bt_back = (ImageButton) findViewById(R.id.bt_back);
	bt_back.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		getActivity().finish();
	    }
	});
    }

    public void loaddata() {
	// Both extras are read here, but only now is displayed, in tv_yue.
	totle = getActivity().getIntent().getStringExtra("totle");
	now = getActivity().getIntent().getStringExtra("now");
	tv_yue.setText(now);
	getMyMoneyLog();
    }

    /** 积分日志 */
    private void getMyMoneyLog() {
	ApiMCreditLogList creditLog = ApisFactory.getApiMCreditLogList();
	// The request takes one fixed 0.0 argument; after it is attached, reload fetches the list from
	// the start.
	creditLog.set(0.0);
	mMPageListView.setDataFormat(new DfJiFen());
	mMPageListView.setApiUpdate(creditLog);
	mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
	// The Headlayout below is still built and given a back action, but it sits inside a bar that
	// is GONE.
	actionBar.setVisibility(View.GONE);
	Headlayout mHeadlayout = new Headlayout(getContext());
	actionBar.addView(mHeadlayout);
	mHeadlayout.goBack(getActivity());
	mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
	mHeadlayout.setTitle("积分");
    }
}
