package com.daltetia.zj.item;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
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

	/**
	 * Registers receiver for action on context while contentview is on a window, and releases it
	 * when the row leaves the window (its list is refilled or its screen closes).
	 */
	protected void registerWhileShown(final BroadcastReceiver receiver, final String action) {
		contentview.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				context.registerReceiver(receiver, new IntentFilter(action));
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				context.unregisterReceiver(receiver);
			}
		});
	}
}
