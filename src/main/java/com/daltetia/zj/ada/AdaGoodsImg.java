/*
 * Shows each image reference string in an MImageView, one view per position.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.MImageView;

import java.util.List;

public class AdaGoodsImg extends MAdapter<String> {

	public AdaGoodsImg(Context context, List<String> list) {
		super(context, list);
	}

	/**
	 * Overrides getView directly instead of getview, building the MImageView in code with no
	 * layout.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view must be an MImageView; FIT_XY stretches the image to fill the view
		// without keeping its aspect ratio.
		if (convertView == null)
			convertView = new MImageView(getContext());
		((MImageView) convertView).setObj(get(position));
		((MImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
		return convertView;
	}
}
