/*
 * One city chip in the top sections of the city chooser. set stores the city and colours the chip
 * by its section type. A tap makes that city the current area and notifies the chooser and main
 * screens.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivityActionbar;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.view.ModelCity;

public class FxCityChooseItemTopSon extends BaseItem {
	/**
	 * Assigned only by set, so a tap before set has run finds no city.
	 */
	public ModelCity item;
	public TextView mTextView_zimu;
	public LinearLayout mLinearLayout;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_city_choose_item_top_son, null);
		convertView.setTag(new FxCityChooseItemTopSon(convertView));
		return convertView;
	}

	public FxCityChooseItemTopSon(View view) {
		super();
		this.contentview = view;
		// The context must be an MActivityActionbar, since the next statement casts it to set its
		// LoadingShow flag.
		context = contentview.getContext();
		((MActivityActionbar) context).LoadingShow = true;
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mTextView_zimu = (TextView) contentview
				.findViewById(R.id.mTextView_zimu);
		mLinearLayout = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout);

		mLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A tap stores the city's code as the global area code and saves its text before
				// notifying.
				F.areaCode = item.getCode();
				F.saveCity(item.getText());
				// Sends message 1 with the tapped city to the handlers registered as
				// FrgFxChooseCity and FrgFxMain.
				Frame.HANDLES.sentAll("FrgFxChooseCity,FrgFxMain", 1,
						FxCityChooseItemTopSon.this.item);
			}
		});
	}

	@SuppressLint("NewApi")
	public void set(ModelCity item, int type) {
		this.item = item;
		// The located city gets one background colour, and the common and hot cities share a
		// second one; any other type leaves the text unset while still storing the city for taps.
		if (type == 0) {
			mTextView_zimu.setText(item.getText());
			mTextView_zimu.setBackgroundColor(0xfff85515);
		} else if (type == 1) {
			mTextView_zimu.setText(item.getText());
			mTextView_zimu.setBackgroundColor(0xffD4D4D4);
		}else if (type == 2) {
			mTextView_zimu.setText(item.getText());
			mTextView_zimu.setBackgroundColor(0xffD4D4D4);
		}
	}

}
