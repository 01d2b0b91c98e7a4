// Stand-in for the mdx UI/request framework's MPullListView (the framework is served by no registry).
package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/** A ListView that reports a pull down past its top (released further than PULL_DP) unless setCanPull(false). */
public class MPullListView extends ListView {

	public interface OnPullListener {
		void onPullLoad(int firstVisibleItem);

		void onPullload();
	}

	private static final int PULL_DP = 60;
	protected OnPullListener onPullListener;
	private boolean canPull = true;
	private float downY = -1;

	public MPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPullListener(OnPullListener l) {
		onPullListener = l;
	}

	public void setCanPull(boolean canPull) {
		this.canPull = canPull;
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (downY < 0 && atTop()) {
				downY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (canPull && downY >= 0 && atTop()
					&& ev.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density) {
				onPull();
			}
			downY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	/** A pull down was released. */
	protected void onPull() {
		if (onPullListener != null) {
			onPullListener.onPullLoad(getFirstVisiblePosition());
		}
	}
}
