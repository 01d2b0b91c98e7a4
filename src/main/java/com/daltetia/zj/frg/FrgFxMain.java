/*
 * Runs the main goods screen: a paged goods list, a city label, a search entry, and a message icon
 * with an indicator image. loaddata, disposeMsg case 1 and case 101 each build the same query. It
 * is an ApisFactory.getApiMGoodsList() update set with (null, 1, null, null, null), plus an init
 * listener that returns an extra ApiMModuleList update; each then sets DfFxMainFenlei and reloads.
 * Case 1 also takes a ModelCity from the message, shows its text and forwards it to FrgShouye
 * handlers. The indicator follows the MHasNews result, which is requested only when F.UserId is
 * not empty.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.MPullListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.apis.ApiMGoodsList;
import com.daltetia.fx.proto.apis.ApiMModuleList;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfFxMainFenlei;
import com.daltetia.zj.view.ModelCity;

import java.util.ArrayList;
import java.util.List;

public class FrgFxMain extends BaseFrg {
	/**
	 * mImageView_hot is the indicator that MHasNews shows or hides.
	 */
	public ImageView mImageView_xiaoxi, mImageView_hot;
	public LinearLayout lin_city, clk_mLinearLayout_search;
	public MPageListView mMPageListView;
	public TextView mTextView_city;
	private List<Card<?>> dataCards = new ArrayList<Card<?>>();
	private int top = 0;
	public RelativeLayout mRelativeLayout_xiaoxi;
	private int page = 0;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_main);
		initView();
		loaddata();
	}

	private void initView() {
		clk_mLinearLayout_search = (LinearLayout) findViewById(R.id.clk_mLinearLayout_search);
		lin_city = (LinearLayout) findViewById(R.id.lin_city);
		mImageView_xiaoxi = (ImageView) findViewById(R.id.mImageView_xiaoxi);
		mImageView_hot = (ImageView) findViewById(R.id.mImageView_hot);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		mTextView_city = (TextView) findViewById(R.id.mTextView_city);
		mRelativeLayout_xiaoxi = (RelativeLayout) findViewById(R.id.mRelativeLayout_xiaoxi);
		clk_mLinearLayout_search.setOnClickListener(this);
		lin_city.setOnClickListener(this);
		mRelativeLayout_xiaoxi.setOnClickListener(this);
		mMPageListView.setOnPullListener(new MPullListView.OnPullListener() {

			@Override
			public void onPullLoad(int firstVisibleItem) {
			}

			@Override
			public void onPullload() {

			}
		});
		mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {

			}
		});
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 1:
			// obj must be a ModelCity for message 1; any other type throws ClassCastException
			// here.
			ModelCity item = (ModelCity) obj;
			mTextView_city.setText(item.getText());
			// Passes the same item on, with what 1, through Frame.HANDLES.sentAll to handlers
			// registered as FrgShouye, before this screen's own list is rebuilt.
			Frame.HANDLES.sentAll("FrgShouye", 1, item);
			ApiMGoodsList apis = ApisFactory.getApiMGoodsList();
			// The listener returns a new ApiMModuleList update each time it is asked, ignoring
			// fcount and oldObject.
			apis.setOnApiInitListeners(new ApiUpdate.OnApiInitListener() {

				@Override
				public ApiUpdate[] onApiInitListener(long fcount,
						UpdateOne oldObject) {
					return new ApiUpdate[] { new ApiMModuleList().set() };
				}
			});
			mMPageListView.setDataFormat(new DfFxMainFenlei());
			mMPageListView.setApiUpdate(apis.set(null, Double.valueOf(1), null,
					null, null));
			mMPageListView.reload();

			break;
		// Message 101 carries no data; it rebuilds the list exactly as loaddata does and leaves
		// the city label alone.
		case 101:
			ApiMGoodsList apis2 = ApisFactory.getApiMGoodsList();
			apis2.setOnApiInitListeners(new ApiUpdate.OnApiInitListener() {

				@Override
				public ApiUpdate[] onApiInitListener(long fcount,
						UpdateOne oldObject) {
					return new ApiUpdate[] { new ApiMModuleList().set() };
				}
			});
			mMPageListView.setDataFormat(new DfFxMainFenlei());
			mMPageListView.setApiUpdate(apis2.set(null, Double.valueOf(1), null,
					null, null));
			mMPageListView.reload();
			break;

		default:
			break;
		}
	}

	public void loaddata() {
		ApiMGoodsList apis = ApisFactory.getApiMGoodsList();
		apis.setOnApiInitListeners(new ApiUpdate.OnApiInitListener() {

			@Override
			public ApiUpdate[] onApiInitListener(long fcount, UpdateOne oldObject) {
				return new ApiUpdate[] { new ApiMModuleList().set() };
			}
		});
		mMPageListView.setDataFormat(new DfFxMainFenlei());
		mMPageListView.setApiUpdate(apis.set(null, Double.valueOf(1), null, null,
				null));
		mMPageListView.reload();
		// The stored city replaces the label only when non-empty; otherwise the label keeps its
		// current text.
		if (!F.isEmpty(F.getCity())) {
			mTextView_city.setText(F.getCity());
		}
		if (!F.isEmpty(F.UserId)) {
			// Passes the name of the MHasNews method below, which takes the result.
			ApisFactory.getApiMHasNews().load(getContext(), this, "MHasNews");
		}
	}

	public void MHasNews(Son son) {
		// The getBuild() result is cast to MRet; code 1 shows the indicator and any other code
		// hides it, so a later response with code 0 clears a shown indicator.
		MRet mMRet = (MRet) son.getBuild();
		if (mMRet.code.intValue() == 1) {
			mImageView_hot.setVisibility(View.VISIBLE);
		} else {
			mImageView_hot.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clk_mLinearLayout_search) {
			Helper.startActivity(getContext(), FrgSearch.class, TitleAct.class);
		} else if (v.getId() == R.id.lin_city) {
			Helper.startActivity(getContext(), FrgFxChooseCity.class,
					TitleAct.class);
		} else if (v.getId() == R.id.mRelativeLayout_xiaoxi) {
			// The message screen opens with type 1, which FrgFxGonggao maps to its first tab; with
			// F.UserId empty, F.showToast2Login runs instead.
			if (!F.isEmpty(F.UserId)) {
				Helper.startActivity(getContext(), FrgFxGonggao.class,
						NoTitleAct.class, "type", 1);
			} else {
				F.showToast2Login(getContext());
			}
		}
	}

	public View bottomView() {
		// Inflated with a null parent, so the layout_ parameters on the layout's root view are not
		// applied.
		return View.inflate(getContext(), R.layout.view_main_bottom, null);
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		actionBar.setVisibility(View.GONE);
	}
}
