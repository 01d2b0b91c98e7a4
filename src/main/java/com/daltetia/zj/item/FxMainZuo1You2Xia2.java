/*
 * Holder for a home-page block of five images. getView inflates the layout and tags it with a new
 * holder, and the constructor finds the five images and listens for their taps. set binds a
 * ModelMore, with icon1 to icon5 going to images 1 to 5. A tap on image n sends typeN and valueN
 * of the stored model to FxMain41.panDuan2Where.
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

public class FxMainZuo1You2Xia2 extends BaseItem {
	public ModelMore mModelMore;
	public MImageView mMImageView_1;
	public MImageView mMImageView_2;
	public MImageView mMImageView_3;
	public MImageView mMImageView_4;
	public MImageView mMImageView_5;

	public FxMainZuo1You2Xia2(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// Inflated with a null parent, so the layout_ attributes of the XML root are not applied
		// at this point.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_main_zuo1_you2_xia2, null);
		convertView.setTag(new FxMainZuo1You2Xia2(convertView));
		return convertView;
	}

	private void initView() {
		// Tagging lets an adapter recover this holder from a reused view; getView sets the same
		// object again.
		contentview.setTag(this);
		mMImageView_1 = (MImageView) contentview.findViewById(R.id.mMImageView_1);
		mMImageView_2 = (MImageView) contentview.findViewById(R.id.mMImageView_2);
		mMImageView_3 = (MImageView) contentview.findViewById(R.id.mMImageView_3);
		mMImageView_4 = (MImageView) contentview.findViewById(R.id.mMImageView_4);
		mMImageView_5 = (MImageView) contentview.findViewById(R.id.mMImageView_5);
		mMImageView_1.setOnClickListener(this);
		mMImageView_2.setOnClickListener(this);
		mMImageView_3.setOnClickListener(this);
		mMImageView_4.setOnClickListener(this);
		mMImageView_5.setOnClickListener(this);
	}

	/**
	 * Must run before any image is tapped, because onClick reads mModelMore. Each call swaps the
	 * model, so a reused view taps through to its newest data.
	 */
	public void set(ModelMore mModelMore) {
		this.mModelMore = mModelMore;
		mMImageView_1.setObj(mModelMore.getIcon1());
		mMImageView_2.setObj(mModelMore.getIcon2());
		mMImageView_3.setObj(mModelMore.getIcon3());
		mMImageView_4.setObj(mModelMore.getIcon4());
		mMImageView_5.setObj(mModelMore.getIcon5());
	}

	@Override
	public void onClick(View v) {
		// Slots map one to one: for example, a tap on mMImageView_4 uses getType4 and getValue4,
		// never a neighbouring slot.
		if (v.getId() == R.id.mMImageView_1) {
			FxMain41.panDuan2Where(context, mModelMore.getType1(), mModelMore.getValue1());
		} else if (v.getId() == R.id.mMImageView_2) {
			FxMain41.panDuan2Where(context, mModelMore.getType2(), mModelMore.getValue2());
		} else if (v.getId() == R.id.mMImageView_3) {
			FxMain41.panDuan2Where(context, mModelMore.getType3(), mModelMore.getValue3());
		} else if (v.getId() == R.id.mMImageView_4) {
			FxMain41.panDuan2Where(context, mModelMore.getType4(), mModelMore.getValue4());
		} else if (v.getId() == R.id.mMImageView_5) {
			FxMain41.panDuan2Where(context, mModelMore.getType5(), mModelMore.getValue5());
		}
	}
}
