/*
 * Builds a title bar in code, with no XML layout. It holds a left image on the left edge, a
 * single-line title centred in the bar, and a horizontal strip on the right edge with three image
 * buttons and a text. The setters fill these views and attach click listeners. The right buttons
 * and text become visible only once an image or text is set, while the left image and title are
 * always present.
 */
package com.daltetia.zj.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetia.zj.R;

/**
 * Title bar: a left (back) button, a centred title and up to three right buttons plus a right
 * text. Right buttons stay hidden until an image or text is set.
 */
public class Headlayout extends RelativeLayout {

	private ImageView mLeft, mRight, mRight2, mRight3;
	private TextView mTitle, mRText;

	public Headlayout(Context context) {
		super(context);
		// Only the bar created in code gets a fixed 48dp height; one inflated from XML keeps the
		// layout's own params, with 48dp as its minimum.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
		init();
	}

	public Headlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// This background drawable is the one setAlpha below fades.
		setBackgroundResource(R.color.A);
		setMinimumHeight(dp(48));
		mLeft = new ImageView(getContext());
		mLeft.setPadding(dp(12), dp(12), dp(12), dp(12));
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_LEFT);
		lp.addRule(CENTER_VERTICAL);
		addView(mLeft, lp);

		mTitle = new TextView(getContext());
		mTitle.setTextColor(Color.WHITE);
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		// The title keeps to one line and is cut with an ellipsis past 220dp, so a long title
		// stays within a limited width in the centre.
		mTitle.setSingleLine();
		mTitle.setEllipsize(TextUtils.TruncateAt.END);
		mTitle.setMaxWidth(dp(220));
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(CENTER_IN_PARENT);
		addView(mTitle, lp);

		LinearLayout right = new LinearLayout(getContext());
		right.setGravity(Gravity.CENTER_VERTICAL);
		// Creation order is the on-screen order from left to right: mRight3, mRight2, mRight, then
		// the text at the right edge.
		mRight3 = button(right);
		mRight2 = button(right);
		mRight = button(right);
		mRText = new TextView(getContext());
		mRText.setTextColor(Color.WHITE);
		mRText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		mRText.setPadding(dp(8), dp(8), dp(12), dp(8));
		mRText.setVisibility(GONE);
		right.addView(mRText);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_RIGHT);
		lp.addRule(CENTER_VERTICAL);
		addView(right, lp);
	}

	private ImageView button(LinearLayout parent) {
		ImageView v = new ImageView(getContext());
		v.setPadding(dp(8), dp(12), dp(8), dp(12));
		v.setVisibility(GONE);
		parent.addView(v);
		return v;
	}

	private int dp(int dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 48dp at density 1.33 is
		// 63.84, giving 64 rather than 63.
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	/** The left button closes the activity. */
	public void goBack(final Activity activity) {
		// Until this is called the left image has no click listener, so tapping it does nothing.
		mLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	public void setGoBack(Activity activity) {
		goBack(activity);
	}

	public void setLeftBackground(int res) {
		mLeft.setImageResource(res);
	}

	public void setRText(String text) {
		mRText.setText(text);
		mRText.setVisibility(VISIBLE);
	}

	public void setRightBacgroud(int res) {
		mRight.setImageResource(res);
		mRight.setVisibility(VISIBLE);
	}

	public void setRight2Bacgroud(int res) {
		mRight2.setImageResource(res);
		mRight2.setVisibility(VISIBLE);
	}

	public void setRight3Bacgroud(int res) {
		mRight3.setImageResource(res);
		mRight3.setVisibility(VISIBLE);
	}

	/** For the right button and the right text. */
	public void setRightOnclicker(OnClickListener l) {
		mRight.setOnClickListener(l);
		mRText.setOnClickListener(l);
	}

	public void setRight2Onclicker(OnClickListener l) {
		mRight2.setOnClickListener(l);
	}

	public void setRight3Onclicker(OnClickListener l) {
		mRight3.setOnClickListener(l);
	}

	/** Background alpha, 0-255. */
	public void setAlpha(int alpha) {
		// This int overload changes only the background drawable, not the title or buttons. mutate
		// gives this view its own drawable state, so the alpha does not reach other views drawing
		// the same colour resource.
		if (getBackground() != null) {
			getBackground().mutate().setAlpha(alpha);
		}
	}
}
