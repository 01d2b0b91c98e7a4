/*
 * Full-screen page with no title layout that hides the action bar after the base setup and pads
 * its content container around the system bars.
 */
package com.daltetia.zj.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.mdx.framework.activity.BaseActivity;
import com.daltetia.zj.R;

//立即购买
public class ActQaingGou extends BaseActivity{

    @Override
    public void create(Bundle savedInstanceState) {
        setContentView(R.layout.default_act_no_title);
    }

    @SuppressLint("NewApi")
	@Override
    protected void actionBarInit() {
        // The base setup runs first, so the container and action bar exist before they are
        // adjusted.
        super.actionBarInit();
        android.widget.RelativeLayout.LayoutParams rlp = (android.widget.RelativeLayout.LayoutParams) defautltContainer
                .getLayoutParams();
        // Space is kept only for enabled bars: with the status bar enabled and statush at 60,
        // topMargin becomes 60; when disabled it is 0.
        rlp.bottomMargin = navigationbarEnable ? navigationbarh : 0;
        rlp.topMargin = statusBarEnable ? statush : 0;
        defautltContainer.setLayoutParams(rlp);
        actionbar.setVisibility(View.GONE);
    }
}
