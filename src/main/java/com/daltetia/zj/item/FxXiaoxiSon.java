/*
 * Binds one notification row: title, creation time and content from an MNotify. The background is
 * picked from the caller's from code and from the item's read state.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.MNotify;
import com.daltetia.zj.R;

public class FxXiaoxiSon extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_xiaoxi_son, null);
		convertView.setTag(new FxXiaoxiSon(convertView));
		return convertView;
	}

	// widget
	public TextView mTextView_title;
	public TextView mTextView_time;
	public TextView mTextView_content;
	public LinearLayout lin_details;

	public FxXiaoxiSon(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
		mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
		mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
		lin_details = (LinearLayout) contentview.findViewById(R.id.lin_details);
	}

	/**
	 * The from code selects the background rule. With 1, unread items (isRead 0) are yellow and
	 * read ones are gray. With 2, every item is gray; for example, from 2 with isRead 0 still
	 * gives gray. Any other value leaves the background as it was, so a reused row keeps the one
	 * set for its previous item.
	 */
	public void set(final MNotify item, int from) {
		mTextView_title.setText(item.title);
		mTextView_time.setText(item.createTime);
		mTextView_content.setText(item.content);

		// 0：未读1：已读
		switch (from) {
		case 1:
			if (item.isRead == 0)
				lin_details.setBackgroundResource(R.drawable.fxmb_bj_yellowxiaoxi);
			else
				lin_details.setBackgroundResource(R.drawable.fxmb_bj_grayxiaoxi);
			break;
		case 2:
			lin_details.setBackgroundResource(R.drawable.fxmb_bj_grayxiaoxi);
			break;
		default:
			break;
		}
	}
}
