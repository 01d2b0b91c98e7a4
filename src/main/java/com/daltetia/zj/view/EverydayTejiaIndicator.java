/*
 * A horizontal strip of category tabs. The attribute-set constructor starts a daily sale price
 * request and names MDaySalePrice as its result callback. That callback rebuilds one child row per
 * category and highlights the first. setSelectedItem later moves the highlight by painting every
 * child white and marking the chosen one.
 */
package com.daltetia.zj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mdx.framework.server.api.Son;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MCategoryList;
import com.daltetia.zj.R;

public class EverydayTejiaIndicator extends LinearLayout {
	/**
	 * This constructor starts no request, so the strip stays empty unless MDaySalePrice is called
	 * directly.
	 */
	public EverydayTejiaIndicator(Context context) {
		super(context);
	}

	public EverydayTejiaIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		ApisFactory.getApiMDaySalePrice().load(getContext(), this,
				"MDaySalePrice");
	}

	public void MDaySalePrice(MCategoryList data, Son opt) {
		// A null result or a nonzero error returns early and keeps the existing children.
		if (data == null || opt.getError() != 0)
			return;
		removeAllViews();
		for (int i = 0; i < data.list.size(); i++) {
			View v = EverydayTejia_Horizontal_Son.getView(getContext(), null);
			EverydayTejia_Horizontal_Son son = (EverydayTejia_Horizontal_Son) v
					.getTag();
			son.set(data.list.get(i), i);
			if (i == 0)
				v.setBackgroundResource(R.drawable.zj_bj_tttejia_n);
			addView(v);
		}
	}

	public void setSelectedItem(int selectnum) {
		int mCount = getChildCount();
		for (int i = 0; i < mCount; i++) {
			View view = getChildAt(i);
			view.setBackgroundResource(R.color.white);
		}
		// selectnum must be a child index from 0 to getChildCount() - 1.
		getChildAt(selectnum).setBackgroundResource(R.drawable.zj_bj_tttejia_n);
	}

	public Context context;

}
