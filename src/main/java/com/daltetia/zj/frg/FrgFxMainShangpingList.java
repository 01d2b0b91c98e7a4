/*
 * Holds one paged list view found in create. Every message goes first to the base class
 * disposeMsg, and messages 1 and 101 then re-run loaddata.
 */
package com.daltetia.zj.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.zj.R;

public class FrgFxMainShangpingList extends BaseFrg {

	public MPageListView mMPageListView;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_main_shangping_list);
		initView();
		loaddata();
	}

	private void initView() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	}

	public void loaddata() {

	}

	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
		switch (what) {
		case 101:
			loaddata();
			break;
		case 1:
			loaddata();
			break;
		default:
			break;
		}
	}
}
