/*
 * Inflates the title bar into itself and exposes its parts. The title and the back click are set
 * through methods, while the right button and right text are handed out for each screen to show,
 * hide or wire up.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetia.shoppingcar.R;

/**
 * Title bar of the cart screens: back button, title, and a right button and right text that the
 * screens hide or use.
 */
public class ItemCartHeadLayout extends RelativeLayout {
	private ImageButton btn_left;
	private TextView tv_title, mTextView_right;
	private Button btn_right;

	/**
	 * This is the only constructor and it takes attributes, as layout inflation requires.
	 */
	public ItemCartHeadLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.item_cart_head, this);
		btn_left = (ImageButton) findViewById(R.id.itemcarthead_btnleft);
		tv_title = (TextView) findViewById(R.id.itemcarthead_tvtitle);
		btn_right = (Button) findViewById(R.id.itemcarthead_btnright);
		mTextView_right = (TextView) findViewById(R.id.itemcarthead_tvright);
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void setLeftClickListener(OnClickListener l) {
		btn_left.setOnClickListener(l);
	}

	public Button getBtn_right() {
		return btn_right;
	}

	public TextView getmTextView_right() {
		return mTextView_right;
	}
}
