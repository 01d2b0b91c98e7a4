/*
 * Shows up to four sellers in one row, each as an avatar and a nickname, from a model with a
 * required first seller and optional second to fourth sellers. The layout suffixes are shifted by
 * one: views with suffix 1 show getmSeller2, suffix 2 show getmSeller3, and suffix 3 show
 * getmSeller4. Each optional slot is shown and filled when its seller exists, and set to GONE
 * otherwise.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Model4XiaJi;

public class Tgcy extends BaseItem {
	public MImageView iv_touxiang;
	public MImageView iv_touxiang1;
	public MImageView iv_touxiang2;
	public MImageView iv_touxiang3;
	public LinearLayout rel_store;
	public TextView tv_name;
	public TextView tv_name1;
	public TextView tv_name2;
	public TextView tv_name3;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_tgcy, null);
		convertView.setTag(new Tgcy(convertView));
		return convertView;
	}

	public Tgcy(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		iv_touxiang = (MImageView) contentview.findViewById(R.id.iv_touxiang);
		tv_name = (TextView) contentview.findViewById(R.id.tv_name);
		iv_touxiang1 = (MImageView) contentview.findViewById(R.id.iv_touxiang1);
		tv_name1 = (TextView) contentview.findViewById(R.id.tv_name1);
		iv_touxiang2 = (MImageView) contentview.findViewById(R.id.iv_touxiang2);
		tv_name2 = (TextView) contentview.findViewById(R.id.tv_name2);
		iv_touxiang3 = (MImageView) contentview.findViewById(R.id.iv_touxiang3);
		tv_name3 = (TextView) contentview.findViewById(R.id.tv_name3);
		rel_store = (LinearLayout) contentview.findViewById(R.id.rel_store);
	}

	public void set(Model4XiaJi item) {
		// The first seller is read without a null check, so every model passed in must have one.
		iv_touxiang.setObj(item.getmSeller1().headImg);
		tv_name.setText(item.getmSeller1().nickName);

		// Both branches set visibility because recycled rows keep the state from their previous
		// bind. GONE also frees the slot's space, so a model with only sellers 1 and 2 shows two
		// slots and collapses the other two.
		if (item.getmSeller2() != null) {
			iv_touxiang1.setVisibility(View.VISIBLE);
			tv_name1.setVisibility(View.VISIBLE);
			// The second seller fills the views with suffix 1, not suffix 2.
			iv_touxiang1.setObj(item.getmSeller2().headImg);
			tv_name1.setText(item.getmSeller2().nickName);
		} else {
			iv_touxiang1.setVisibility(View.GONE);
			tv_name1.setVisibility(View.GONE);
		}

		if (item.getmSeller3() != null) {
			iv_touxiang2.setVisibility(View.VISIBLE);
			tv_name2.setVisibility(View.VISIBLE);
			// The third seller goes into the suffix-2 views.
			iv_touxiang2.setObj(item.getmSeller3().headImg);
			tv_name2.setText(item.getmSeller3().nickName);
		} else {
			iv_touxiang2.setVisibility(View.GONE);
			tv_name2.setVisibility(View.GONE);
		}

		if (item.getmSeller4() != null) {
			iv_touxiang3.setVisibility(View.VISIBLE);
			tv_name3.setVisibility(View.VISIBLE);
			// The fourth seller goes into the suffix-3 views, the last slot in the row.
			iv_touxiang3.setObj(item.getmSeller4().headImg);
			tv_name3.setText(item.getmSeller4().nickName);
		} else {
			iv_touxiang3.setVisibility(View.GONE);
			tv_name3.setVisibility(View.GONE);
		}

	}

}
