// Stand-in for the mdx UI/request framework's BaseActivity (the framework is served by no registry).
package com.mdx.framework.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mdx.framework.widget.ActionBar;

/**
 * Fragment host: when the intent names a fragment class (EXTRA_FRAGMENT, as Helper.startActivity puts it),
 * shows a title bar over a container built in code and places a new instance of that fragment in it. The window has
 * no platform title: the title bar is the ActionBar view.
 */
public class BaseActivity extends FragmentActivity {

	/** Intent extra: the full class name of the fragment to host. */
	public static final String EXTRA_FRAGMENT = "com.mdx.framework.fragment";
	static final int BAR_ID = 0x0d0d0001;
	static final int CONTAINER_ID = 0x0d0d0002;

	protected ActionBar actionbar;
	protected View defautltContainer;
	protected boolean statusBarEnable;
	protected int statush;
	protected boolean navigationbarEnable;
	protected int navigationbarh;
	/** The hosted fragment; MFragment gives it the title bar once its create has run. */
	Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		create(savedInstanceState);
		String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
		if (name == null) {
			return;
		}
		RelativeLayout root = new RelativeLayout(this);
		actionbar = new ActionBar(this);
		actionbar.setId(BAR_ID);
		root.addView(actionbar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		FrameLayout box = new FrameLayout(this);
		box.setId(CONTAINER_ID);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.BELOW, BAR_ID);
		root.addView(box, lp);
		defautltContainer = box;
		setContentView(root);
		actionBarInit();
		if (savedInstanceState != null) {
			fragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
		}
		if (fragment == null) {
			try {
				fragment = (Fragment) Class.forName(name).newInstance();
			} catch (Exception e) {
				throw new RuntimeException("cannot create fragment " + name, e);
			}
			getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, fragment).commit();
		}
	}

	protected void create(Bundle savedInstanceState) {
	}

	/** Runs once the title bar and the container exist, before the fragment is added. */
	protected void actionBarInit() {
	}
}
