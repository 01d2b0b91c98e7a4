/*
 * Flow layout used for the spec choices. onMeasure and onLayout walk the visible children with the
 * same wrapping rule, so the measured height matches the rows laid out. Children and rows are
 * separated by space.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new row when one does not fit.
 */
public class FixGridLayout extends ViewGroup {

	/**
	 * Gap between children and between rows: 6 dp in pixels, so a density of 2 gives 12.
	 */
	private int space;

	public FixGridLayout(Context context) {
		super(context);
		init();
	}

	public FixGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		space = (int) (6 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		// Lets children added without layout params, such as inflated views passed to addView, be
		// measured as wrap content.
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
		int maxWidth = width - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			// A row's first child is never moved, so a child wider than the row still gets a row
			// of its own. Example: width 100, space 12, three children of 40: x goes 0, then 52,
			// then 104 + 40 > 100 wraps the third.
			if (x > 0 && !unbounded && x + w > maxWidth) {
				x = 0;
				y += rowHeight + space;
				rowHeight = 0;
			}
			x += w + space;
			// x includes a trailing gap, which is taken off when finding the widest row.
			usedWidth = Math.max(usedWidth, x - space);
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
		// With no width limit nothing wraps, and the width is the single row plus padding;
		// otherwise the given width is kept.
		setMeasuredDimension(unbounded ? usedWidth + getPaddingLeft() + getPaddingRight() : width,
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// Must match the wrap rule in onMeasure, so rows land where their height was counted.
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += rowHeight + space;
				rowHeight = 0;
			}
			child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
			x += w + space;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
