/*
 * Holder for a single-image home-page block: set shows icon1 of a ModelMore, and a tap on the
 * image passes type1 and value1 to FxMain41.panDuan2Where with the view's context.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.R;
import com.daltetia.zj.view.ModelMore;

public class FxMainTupian extends BaseItem {
	public ModelMore mModelMore;
	public MImageView mMImageView_1;

	public FxMainTupian(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_main_tupian, null);
		convertView.setTag(new FxMainTupian(convertView));
		return convertView;
	}

	private void initView() {
		contentview.setTag(this);
		mMImageView_1 = (MImageView) contentview.findViewById(R.id.mMImageView_1);
		mMImageView_1.setOnClickListener(this);
	}

	/**
	 * The model is kept so the click handler reads the type and value bound last; a recycled view
	 * that is bound again taps through to its new model.
	 */
	public void set(ModelMore mModelMore) {
		this.mModelMore = mModelMore;
		mMImageView_1.setObj(mModelMore.getIcon1());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mMImageView_1) {
			FxMain41.panDuan2Where(context, mModelMore.getType1(), mModelMore.getValue1());
		}
	}
}
