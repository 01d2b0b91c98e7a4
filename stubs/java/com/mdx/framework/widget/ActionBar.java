// Stand-in for the mdx UI/request framework's ActionBar (the framework is served by no registry).
package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The title bar over a hosted page; pages add their own header views to it (full width). */
public class ActionBar extends LinearLayout {

	public ActionBar(Context context) {
		this(context, null);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
