/*
 * Shows a paged income log list with a summary text above it. create sets the layout, initView
 * binds the views and the back button, and loaddata points the list at the income log API with the
 * DfTuiguangshouyi row format. The summary text is set only when a message with code 10086 arrives
 * through disposeMsg.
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
import com.daltetia.fx.proto.apis.ApiMMyIncomeLog;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfTuiguangshouyi;
import com.daltetia.zj.view.Headlayout;

public class FrgTuiguangshouyi extends BaseFrg{


	public TextView tv_shouyi;
	public MPageListView mMPageListView;
	public LinearLayout mLinearLayout_back;
	public ImageButton btn_back;


	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_tuiguangshouyi);
		initView();
		loaddata();
	}



	private void initView(){
		tv_shouyi = (TextView) findViewById(R.id.tv_shouyi);
		mMPageListView=(MPageListView)findViewById(R.id.mMPageListView);
		mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});
	}

	/**
	 * The payload for code 10086 is cast straight to String, so a sender passing any other type
	 * makes this throw ClassCastException. Other codes go only to the superclass call.
	 */
	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
		switch (what) {
			case 10086:
				tv_shouyi.setText((String) obj);
				break;
			default:
				break;
		}
	}
    
    public void loaddata(){
		getMyIncomeLog();
    }

	private void getMyIncomeLog(){
		ApiMMyIncomeLog api=ApisFactory.getApiMMyIncomeLog();
		api.set();
		// reload comes after both the API and the row format are set, so the order of the two
		// setters does not matter for the first fetch.
		mMPageListView.setApiUpdate(api);
		mMPageListView.setDataFormat(new DfTuiguangshouyi());
		mMPageListView.reload();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		// With the action bar GONE, the back button from the layout, wired in initView, is the one
		// that closes this page.
		actionBar.setVisibility(View.GONE);
		//设置ActionBar
		Headlayout mHeadlayout = new Headlayout(getContext());
		actionBar.addView(mHeadlayout);
		mHeadlayout.goBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
		mHeadlayout.setTitle("推广收益");
	}
}
