// Stand-in for the mdx UI/request framework's PhotoShow (the framework is served by no registry).
package com.mdx.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mdx.framework.widget.MImageView;

import java.util.Collections;
import java.util.List;

/** Full-screen viewer of one picture, or of a list to swipe through from a given one; a tap closes it. */
public class PhotoShow extends Dialog {

	public PhotoShow(Context context, String img) {
		this(context, Collections.singletonList(img), img);
	}

	public PhotoShow(Context context, final List<String> imgs, String current) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ViewPager pager = new ViewPager(context);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return imgs.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				MImageView v = new MImageView(container.getContext());
				v.setScaleType(ImageView.ScaleType.FIT_CENTER);
				v.setObj(imgs.get(position));
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dismiss();
					}
				});
				container.addView(v);
				return v;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		pager.setCurrentItem(Math.max(0, imgs.indexOf(current)));
		setContentView(pager);
	}
}
