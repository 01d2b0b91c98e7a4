/*
 * Inflates a single-text list row and attaches a holder that keeps a reference to its text view,
 * so an adapter can later reach that view through the row's tag.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.zj.R;

public class SingleGuige extends BaseItem {
	public TextView tv_guige;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// The tag is written twice with the same holder, once inside initView and once here, so
		// either assignment alone would be enough for a caller reading it back.
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_single_guige, null);
		convertView.setTag(new SingleGuige(convertView));
		return convertView;
	}

	public SingleGuige(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		tv_guige = (TextView) contentview.findViewById(R.id.tv_guige);
	}

	public void set(String str){
	}
}
