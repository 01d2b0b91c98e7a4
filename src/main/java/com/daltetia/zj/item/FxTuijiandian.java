/*
 * Binds one recommended-store row: a logo, a title and an address, plus up to three featured goods
 * taken from the store's tops list. getView inflates the layout and tags it with a holder. set
 * fills the views and registers the holder itself as the row's click listener. When the row is
 * tapped, the holder reads the store kept in the item field. setOnClickListener(this) only
 * compiles because BaseItem makes the holder a View.OnClickListener, whose onClick is overridden
 * here.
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
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgStoreDetail;

public class FxTuijiandian extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_tuijiandian, null);
		convertView.setTag(new FxTuijiandian(convertView));
		return convertView;
	}

	// widget
	public MImageView mMImageView_top;
	public MImageView mMImageView_bottom;
	public MImageView mMImageView_right;
	public MImageView mMImageView_logo;
	public TextView mTextView_title;
	public TextView mTextView_info;
	
	public TextView tv_price_one;
	public TextView tv_price_two;
	public TextView tv_price_three;
	public TextView tv_title_one;
	public TextView tv_title_two;
	public TextView tv_title_three;
	/**
	 * Last store passed to set; onClick reads its id, so set must run before the row can be
	 * tapped.
	 */
	private MStore item;
	
	public FxTuijiandian(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
		mTextView_info = (TextView) contentview.findViewById(R.id.mTextView_info);
		mMImageView_top = (MImageView) contentview.findViewById(R.id.mMImageView_top);
		mMImageView_bottom = (MImageView) contentview.findViewById(R.id.mMImageView_bottom);
		mMImageView_right = (MImageView) contentview.findViewById(R.id.mMImageView_right);
		mMImageView_logo = (MImageView) contentview.findViewById(R.id.mMImageView_logo);
		// The logo is drawn as a circle; this is set once here and set never changes it, so it
		// holds for every store the row is reused for.
		mMImageView_logo.setCircle(true);
		
		tv_title_one = (TextView) contentview.findViewById(R.id.tv_title_one);
		tv_price_one = (TextView) contentview.findViewById(R.id.tv_price_one);
		tv_title_two = (TextView) contentview.findViewById(R.id.tv_title_two);
		tv_price_two = (TextView) contentview.findViewById(R.id.tv_price_two);
		tv_title_three = (TextView) contentview.findViewById(R.id.tv_title_three);
		tv_price_three = (TextView) contentview.findViewById(R.id.tv_price_three);
	}

	public void set(final MStore item) {
		this.item= item;
		// Registering this holder rather than a fresh listener creates no object per bind; the
		// current store is read from the item field at tap time.
		contentview.setOnClickListener(this);
		// Goods fill the slots in a fixed order: the first goes to the right image, the second to
		// the top and the third to the bottom. Slots past the list are cleared first, and more than
		// 3 entries show the first 3. Prices are shown with a "￥" prefix.
		for (MImageView slot : new MImageView[] { mMImageView_right, mMImageView_top, mMImageView_bottom })
			slot.setObj(null);
		for (TextView slot : new TextView[] { tv_price_one, tv_price_two, tv_price_three, tv_title_one, tv_title_two, tv_title_three })
			slot.setText("");
		// An empty tops list reaches default, so all three goods slots stay blank while the store
		// fields below are still filled. For example, with 2 entries case 2 fills the right and
		// top slots and the bottom slot stays blank.
		switch (Math.min(item.tops.size(), 3)) {
		case 1:
				mMImageView_right.setObj(item.tops.get(0).img);
				tv_price_one.setText("￥"+item.tops.get(0).price);
				tv_title_one.setText(item.tops.get(0).title);
			break;
		case 2:
				mMImageView_right.setObj(item.tops.get(0).img);
				tv_price_one.setText("￥"+item.tops.get(0).price);
				tv_title_one.setText(item.tops.get(0).title);
				
				mMImageView_top.setObj(item.tops.get(1).img);
				tv_price_two.setText("￥"+item.tops.get(1).price);
				tv_title_two.setText(item.tops.get(1).title);
			break;
		case 3:
				mMImageView_right.setObj(item.tops.get(0).img);
				tv_price_one.setText("￥"+item.tops.get(0).price);
				tv_title_one.setText(item.tops.get(0).title);
				
				mMImageView_top.setObj(item.tops.get(1).img);
				tv_price_two.setText("￥"+item.tops.get(1).price);
				tv_title_two.setText(item.tops.get(1).title);
				
				mMImageView_bottom.setObj(item.tops.get(2).img);
				tv_price_three.setText("￥"+item.tops.get(2).price);
				tv_title_three.setText(item.tops.get(2).title);
				break;
		default:
			break;
		}
		// These store fields are written after the switch and for every list size.
		mMImageView_logo.setObj(item.logo);
		mTextView_title.setText(item.title);
		mTextView_info.setText(item.address);
	}

	/**
	 * A tap on the row opens the store's page.
	 */
	@Override
	public void onClick(View arg0) {
		Helper.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", item.id);
	}
}
