/*
 * Builds round image views in code, one per saved Login, and rebinds only the head image on reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.view.Login;

import java.util.List;

/**
 * Head images of the saved accounts for FraLogin's cover flow; getItem gives the Login.
 */
public class AdaLogin extends MAdapter<Login> {

	/**
	 * Takes the list before the context, the reverse of the super call's order.
	 */
	public AdaLogin(List<Login> list, Context context) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// 60 dp in pixels, truncated; a density of 2.0 gives 120, so each cell is a 120 by 120
			// square.
			int size = (int) (60 * getContext().getResources().getDisplayMetrics().density);
			convertView = new MImageView(getContext());
			// Size, crop and circle are set only on creation, so a recycled view keeps them and
			// just gets a new image.
			convertView.setLayoutParams(new Gallery.LayoutParams(size, size));
			((MImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
			((MImageView) convertView).setCircle(true);
		}
		((MImageView) convertView).setObj(get(position).getHeadImg());
		return convertView;
	}
}
