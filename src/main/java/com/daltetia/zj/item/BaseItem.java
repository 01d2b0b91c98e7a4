package com.daltetia.zj.item;

import android.content.Context;
import android.view.View;

/**
 * Base for list row holders. Subclasses fill contentview and context in their constructors;
 * onClick does nothing unless overridden.
 */
public class BaseItem implements View.OnClickListener {
	protected View contentview;
	protected Context context;

	public BaseItem() {
	}

	@Override
	public void onClick(View v) {

	}
}
