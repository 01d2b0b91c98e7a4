/*
 * Holder for a topic banner: set shows the MAct's logo and title, and a tap on the image opens
 * FrgFxZhuantiDetail in a TitleAct with the topic's id as "mid" and type 5.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MAct;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgFxZhuantiDetail;

/**
 * Topic banner: a row of FrgFxZhuanti and the header of FrgFxZhuantiDetail.
 */
public class FxZhuanti extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// Inflated with a null parent, so the XML root's layout_ parameters are not applied here.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_zhuanti, null);
		convertView.setTag(new FxZhuanti(convertView));
		return convertView;
	}

	public MImageView mMImageView;
	public TextView mTextView_title;

	public FxZhuanti(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
	}

	public MAct item;

	public void set(final MAct item) {
		this.item = item;
		mMImageView.setObj(item.logo);
		mTextView_title.setText(item.title);
		// A new listener is attached on every bind and replaces the previous one, so a recycled
		// view opens the topic it now shows; the item it opens is the final parameter captured by
		// the anonymous class.
		mMImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(context, FrgFxZhuantiDetail.class, TitleAct.class, "mid", item.id, "type", 5);
			}
		});
	}
}
