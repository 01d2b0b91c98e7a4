package com.daltetia.zj.frg;

import android.content.Context;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

/**
 * Gives a no-op onClick, like BaseAct, and a default title bar with a back button; subclasses set
 * its title through mHeadlayout after super.setActionBar.
 */
public abstract class BaseFrg extends MFragment implements View.OnClickListener {

	public Headlayout mHeadlayout;

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		mHeadlayout = new Headlayout(context);
		mHeadlayout.goBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
		actionBar.addView(mHeadlayout);
	}

	@Override
	public void onClick(View v) {
	}
}
