// Stand-in for the mdx UI/request framework's NoTitleAct (the framework is served by no registry).
package com.mdx.framework.activity;

import android.view.View;

/** Hosts the fragment named in the intent; the title bar is there but hidden. */
public class NoTitleAct extends MActivityActionbar {

	@Override
	protected void actionBarInit() {
		super.actionBarInit();
		actionbar.setVisibility(View.GONE);
	}
}
