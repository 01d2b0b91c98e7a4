/*
 * Shows notices in two paged lists stacked in one layout, one visible at a time, chosen by a
 * two-button radio group. The starting tab comes from the activity intent's "type" extra, read
 * before initView and loaddata run. Choosing a shows mMPageListView01 with DfFxXiaoxiSon(1) and a
 * getApiMNotifyList() query of (1, 2). Choosing b shows mMPageListView02 with DfFxXiaoxiSon(2) and
 * (2, 2). The group background swaps between a left and a right image to match. The action bar is
 * hidden, and two back controls on the page close the screen instead.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfFxXiaoxiSon;

public class FrgFxGonggao extends BaseFrg {
	public LinearLayout mLinearLayout_back;
	public MPageListView mMPageListView01;
	public MPageListView mMPageListView02;
	public RadioButton a, b;
	public RadioGroup mRadioGroup;
	public ImageButton btn_back;
	/**
	 * Defaults to 1 when the extra is absent; loaddata treats 1 as tab a and any other value as
	 * tab b.
	 */
	public int type = 1;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_gonggao);
		type = getActivity().getIntent().getIntExtra("type", 1);
		initView();
		loaddata();
	}

	private void initView() {
		mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
		mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
		a = (RadioButton) findViewById(R.id.a);
		b = (RadioButton) findViewById(R.id.b);
		mMPageListView01 = (MPageListView) findViewById(R.id.mMPageListView01);
		mMPageListView02 = (MPageListView) findViewById(R.id.mMPageListView02);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		// Both back controls go to onClick below, which tells them apart by view id.
		mLinearLayout_back.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.a:
					mMPageListView01.setVisibility(View.VISIBLE);
					mMPageListView02.setVisibility(View.GONE);
					// Each switch sets the format and query again and calls reload, rather than
					// relying on what the list held before.
					mMPageListView01.setDataFormat(new DfFxXiaoxiSon(1));
					mMPageListView01.setApiUpdate(ApisFactory.getApiMNotifyList()
							.set(Double.valueOf(1), Double.valueOf(2)));
					mMPageListView01.reload();
					mRadioGroup
							.setBackgroundResource(R.drawable.fxmb_bj_xiaoxiwhiteleft_h);
					break;
				case R.id.b:
					mMPageListView01.setVisibility(View.GONE);
					mMPageListView02.setVisibility(View.VISIBLE);
					mMPageListView02.setDataFormat(new DfFxXiaoxiSon(2));
					mMPageListView02.setApiUpdate(ApisFactory.getApiMNotifyList()
							.set(Double.valueOf(2), Double.valueOf(2)));
					mMPageListView02.reload();
					mRadioGroup
							.setBackgroundResource(R.drawable.fxmb_bj_xiaoxiwhiteright_h);
					break;
				}
			}
		});
	}

	public void loaddata() {
		if (type == 1) {
			// Checking a here, after initView attached the group listener, also runs that listener
			// if the check actually changes.
			a.setChecked(true);
			mMPageListView01.setVisibility(View.VISIBLE);
			mMPageListView02.setVisibility(View.GONE);
			mMPageListView01.setDataFormat(new DfFxXiaoxiSon(1));
			mMPageListView01.setApiUpdate(ApisFactory.getApiMNotifyList()
					.set(Double.valueOf(type), Double.valueOf(2)));
			mMPageListView01.reload();
			mRadioGroup
					.setBackgroundResource(R.drawable.fxmb_bj_xiaoxiwhiteleft_h);
		} else {
			// Type 2 sends (2, 2), the same as tab b; any other non-1 type also lands here and is
			// sent as is, for example 3 gives (3, 2).
			b.setChecked(true);
			mMPageListView01.setVisibility(View.GONE);
			mMPageListView02.setVisibility(View.VISIBLE);
			mMPageListView02.setDataFormat(new DfFxXiaoxiSon(2));
			mMPageListView02.setApiUpdate(ApisFactory.getApiMNotifyList()
					.set(Double.valueOf(type), Double.valueOf(2)));
			mRadioGroup
					.setBackgroundResource(R.drawable.fxmb_bj_xiaoxiwhiteright_h);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mLinearLayout_back) {
			// This calls the inherited finish(), whereas btn_back ends the hosting activity
			// directly.
			finish();
		} else if (v.getId() == R.id.btn_back) {
			getActivity().finish();
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		actionBar.setVisibility(View.GONE);
	}
}
