// Stand-in for the mdx UI/request framework's CirleCurr banner (the framework is served by no registry).
package com.mdx.framework.widget.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

/** A banner: the adapter's views as swipeable pages that turn by themselves, with a row of dots at the bottom. */
public class CirleCurr extends FrameLayout {

	private static final long PERIOD = 4000;
	private final ViewPager pager;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Adapter adapter;
	private int fillColor = 0xffffffff;
	private int pageColor = 0x88ffffff;

	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			int n = count();
			if (n > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % n, true);
				postDelayed(this, PERIOD);
			}
		}
	};

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			if (pager.getAdapter() != null) {
				pager.getAdapter().notifyDataSetChanged();
			}
			restart();
		}
	};

	public CirleCurr(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				invalidate();
			}
		});
	}

	public void setAdapter(Adapter a) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = a;
		if (a != null) {
			a.registerDataSetObserver(observer);
		}
		pager.setAdapter(new Pages());
		restart();
		invalidate();
	}

	public void setFillColor(int color) {
		fillColor = color;
		invalidate();
	}

	public void setPageColor(int color) {
		pageColor = color;
		invalidate();
	}

	private int count() {
		return adapter == null ? 0 : adapter.getCount();
	}

	private void restart() {
		removeCallbacks(turn);
		if (count() > 1) {
			postDelayed(turn, PERIOD);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		restart();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(turn);
		super.onDetachedFromWindow();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int n = count();
		if (n < 2) {
			return;
		}
		float d = getResources().getDisplayMetrics().density;
		float r = 3 * d, gap = 10 * d;
		float x = (getWidth() - (n - 1) * gap) / 2f, y = getHeight() - 8 * d;
		for (int i = 0; i < n; i++) {
			paint.setColor(i == pager.getCurrentItem() ? fillColor : pageColor);
			canvas.drawCircle(x + i * gap, y, r, paint);
		}
	}

	private class Pages extends PagerAdapter {
		private final SparseArray<View> views = new SparseArray<View>();

		@Override
		public int getCount() {
			return count();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = adapter.getView(position, views.get(position), container);
			views.put(position, v);
			if (v.getParent() != null) {
				((ViewGroup) v.getParent()).removeView(v);
			}
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}
}
