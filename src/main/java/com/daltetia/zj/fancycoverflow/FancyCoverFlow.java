/*
 * Each child's distance from the centre becomes a fraction d of half the width, capped at 1. That
 * fraction shrinks the child to 70% size and fades it to half alpha at the edge.
 */
package com.daltetia.zj.fancycoverflow;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A Gallery whose items shrink and fade with their distance from the centre.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

	public FancyCoverFlow(Context context) {
		super(context);
		// Without this, the Gallery never asks getChildStaticTransformation for its children.
		setStaticTransformationsEnabled(true);
	}

	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int center = getWidth() / 2;
		int childCenter = child.getLeft() + child.getWidth() / 2;
		// Example: a width of 800 gives a centre of 400; a child centred at 600 gives d of 0.5, so
		// scale 0.85 and alpha 0.75. A zero width before layout keeps d at 0 rather than dividing
		// by zero.
		float d = center == 0 ? 0 : Math.min(1f, Math.abs(childCenter - center) / (float) center);
		float scale = 1f - 0.3f * d;
		t.clear();
		t.setTransformationType(Transformation.TYPE_BOTH);
		t.setAlpha(1f - 0.5f * d);
		Matrix m = t.getMatrix();
		m.setScale(scale, scale, child.getWidth() / 2f, child.getHeight() / 2f);
		return true;
	}
}
