// Stand-in for the mdx UI/request framework's MVViewPager (the framework is served by no registry).
package com.mdx.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** A ViewPager placed from layouts. */
public class MVViewPager extends ViewPager {

	public MVViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
