/*
 * Counts down a whole number of seconds in two-digit hour, minute and second boxes. setTime or
 * seckill stores the total and redraws. start posts the tick every second on the view's queue. At
 * zero, the tick clears running and calls the listener. Attaching to a window reposts the tick
 * while it is running, and detaching removes it.
 */
package com.daltetia.zj.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Flash-sale countdown shown as hh:mm:ss. When it reaches zero it stops and calls the
 * OnStopListener.
 */
public class RushBuyCountDownTimerView extends LinearLayout {

	public interface OnStopListener {
		void refresh();
	}

	private TextView tv_hour, tv_min, tv_sec;
	private int seconds;
	private boolean running;
	private OnStopListener mOnStopListener;

	/**
	 * The count drops before the second check, so the last tick both shows 00:00:00 and fires the
	 * listener. From 2: shows 1 and reposts, then shows 0 and stops.
	 */
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (seconds > 0) {
				seconds--;
				show();
			}
			if (seconds > 0) {
				postDelayed(this, 1000);
			} else {
				running = false;
				if (mOnStopListener != null) {
					mOnStopListener.refresh();
				}
			}
		}
	};

	public RushBuyCountDownTimerView(Context context) {
		super(context);
		init();
	}

	public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * box() adds each box itself, so the order here lays out hour, colon, minute, colon, second.
	 */
	private void init() {
		setGravity(Gravity.CENTER_VERTICAL);
		tv_hour = box();
		addView(colon());
		tv_min = box();
		addView(colon());
		tv_sec = box();
		show();
	}

	private TextView box() {
		TextView v = new TextView(getContext());
		v.setTextColor(Color.WHITE);
		v.setBackgroundColor(0xFF333333);
		int p = (int) (3 * getResources().getDisplayMetrics().density);
		v.setPadding(p, 0, p, 0);
		addView(v);
		return v;
	}

	private TextView colon() {
		TextView v = new TextView(getContext());
		v.setText(":");
		v.setTextColor(0xFF333333);
		return v;
	}

	/**
	 * For example, 3725 shows 01:02:05; hours do not wrap, so 360000 shows 100.
	 */
	private void show() {
		tv_hour.setText(two(seconds / 3600));
		tv_min.setText(two(seconds % 3600 / 60));
		tv_sec.setText(two(seconds % 60));
	}

	private static String two(int n) {
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	public void setTime(int hour, int min, int second) {
		// A negative total clamps to 0, and start then posts nothing.
		seconds = Math.max(0, hour * 3600 + min * 60 + second);
		show();
	}

	public void start() {
		// Removing the pending tick first keeps repeated starts from ticking twice per second.
		removeCallbacks(tick);
		running = seconds > 0;
		if (running) {
			postDelayed(tick, 1000);
		}
	}

	/** Counts down from the given number of seconds. */
	public void seckill(int time) {
		setTime(0, 0, time);
		start();
	}

	public void setmOnStopListener(OnStopListener l) {
		mOnStopListener = l;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (running) {
			removeCallbacks(tick);
			postDelayed(tick, 1000);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}
}
