/*
 * Lists rebate goods in a paged list and lets the user re-sort it. create inflates the layout,
 * wires the controls in initView, then loaddata attaches the row format and the first query built
 * from sortType. Every later sort change takes the same path: store a new sortType, hand the list
 * a fresh ApisFactory.getApiMRebateGoodsList() update carrying that value as a Double, and call
 * reload. The radio group handles a, b and c, while d has its own click listener that alternates
 * between two values tracked by isda_xiao.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfFxFanliZhuanqu;
import com.daltetia.zj.view.Headlayout;

public class FrgFxFanliZhuanqu extends BaseFrg {
	public MPageListView mMPageListView;
	public RadioGroup mRadioGroup;
	public RadioButton a, b, c, d;
	/**
	 * Sort code sent with every list request; starts at 1, matching a, and is later set to 1, 5,
	 * 2, 3 or 4.
	 */
	public int sortType = 1;
	/**
	 * Picks the value of the next click on d: true gives 3, false gives 4. It is not reset when a,
	 * b or c is chosen, so d resumes its alternation where it left off.
	 */
	public boolean isda_xiao = true;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_fanli_zhuanqu);
		// initView must run first, because loaddata uses mMPageListView, which initView assigns.
		initView();
		loaddata();
	}

	private void initView() {
		mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
		a = (RadioButton) findViewById(R.id.a);
		b = (RadioButton) findViewById(R.id.b);
		c = (RadioButton) findViewById(R.id.c);
		d = (RadioButton) findViewById(R.id.d);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.a:
					sortType = 1;
					mMPageListView.setApiUpdate(ApisFactory
							.getApiMRebateGoodsList().set(
									Double.valueOf(sortType)));
					mMPageListView.reload();
					// Choosing a, b or c puts d back to its bt_jiagegao_n icon, so only d's own
					// listener ever shows a highlighted price icon.
					d.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.bt_jiagegao_n, 0);
					break;
				case R.id.b:
					sortType = 5;
					mMPageListView.setApiUpdate(ApisFactory
							.getApiMRebateGoodsList().set(
									Double.valueOf(sortType)));
					mMPageListView.reload();
					d.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.bt_jiagegao_n, 0);
					break;
				case R.id.c:
					sortType = 2;
					mMPageListView.setApiUpdate(ApisFactory
							.getApiMRebateGoodsList().set(
									Double.valueOf(sortType)));
					mMPageListView.reload();
					d.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.bt_jiagegao_n, 0);
					break;
				}
			}
		});
		d.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// each click switches between the two price sort orders
				if (isda_xiao) {
					sortType = 3;
					d.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.bt_jiagedi_h, 0);
				} else {
					sortType = 4;
					d.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.bt_jiagegao_h, 0);
				}
				// Flipped after the choice, so clicks run 3, 4, 3, ...: starting true, the first
				// click sends 3 and leaves false, and the second sends 4.
				isda_xiao = isda_xiao ? false : true;
				mMPageListView.setApiUpdate(ApisFactory.getApiMRebateGoodsList()
						.set(Double.valueOf(sortType)));
				mMPageListView.reload();
			}
		});
	}

	public void loaddata() {
		// The row format is set only here; sort changes swap the api update and keep this format.
		mMPageListView.setDataFormat(new DfFxFanliZhuanqu());
		mMPageListView.setApiUpdate(ApisFactory.getApiMRebateGoodsList().set(
				Double.valueOf(sortType)));
		mMPageListView.reload();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		Headlayout mHeadlayout = new Headlayout(getContext());
		mHeadlayout.goBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
		mHeadlayout.setTitle("返利专区");
		actionBar.addView(mHeadlayout);
	}
}
