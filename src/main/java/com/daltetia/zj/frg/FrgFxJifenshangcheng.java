/*
 * Builds the credit goods screen: the user's credit balance in a text view, a focus banner, and a
 * paged list of credit goods. loaddata starts the user info request, the focus request and the
 * list query one after another. The two requests pass the names of the UserInfo and Focus methods
 * below, which take the results. Each of those methods fills its view only when the data is
 * non-null and the Son error is 0. Message 8 asks for the user info again, so the balance can be
 * refreshed from outside this screen.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFocusList;
import com.daltetia.common.proto.MUser;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaJifenFocus;
import com.daltetia.zj.dataformat.DfFxJifenshangcheng;
import com.daltetia.zj.view.Headlayout;

public class FrgFxJifenshangcheng extends BaseFrg {
	public CirleCurr mCirleCurr;
	public TextView mTextView_jifen, clk_mTextView_jifenjilu;
	public LinearLayout mLinearLayout_back;
	public MPageListView mMPageListView;
	public ImageButton btn_right, btn_left;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_jifenshangcheng);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 8:
			getUserInfo();
			break;

		default:
			break;
		}
	}

	private void initView() {
		mTextView_jifen = (TextView) findViewById(R.id.mTextView_jifen);
		clk_mTextView_jifenjilu = (TextView) findViewById(R.id.clk_mTextView_jifenjilu);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		mCirleCurr = (CirleCurr) findViewById(R.id.mCirleCurr);
		mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
		btn_right = (ImageButton) findViewById(R.id.btn_right);
		btn_left = (ImageButton) findViewById(R.id.btn_left);
		// The record link is routed to onClick in this fragment, while the two image buttons get
		// inline listeners.
		clk_mTextView_jifenjilu.setOnClickListener(this);

		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the same page and title as the header's right button set in setActionBar.
				Helper.startActivity(getContext(), FrgPtDetail.class,
						TitleAct.class, "url",
						BaseConfig.getUri() + "/singlePage?code=creditInfo",
						"title", "积分说明");
			}
		});
	}

	public void loaddata() {
		getUserInfo();
		// 21 is passed as is to the focus request, whose result arrives in Focus.
		ApisFactory.getApiMFocusList().load(getActivity(), this, "Focus", null,
				Double.valueOf(21));
		mMPageListView.setDataFormat(new DfFxJifenshangcheng());
		// The goods list query is built with an empty set(), unlike the other requests on this
		// screen.
		mMPageListView.setApiUpdate(ApisFactory.getApiMCreditGoodsList().set());
		mMPageListView.setCanPull(false);
		mMPageListView.reload();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clk_mTextView_jifenjilu) {
			// With F.UserId empty, F.showToast2Login runs instead of opening the history screen.
			if (F.isEmpty(F.UserId)) {
				F.showToast2Login(getContext());
			} else {
				Helper.startActivity(getContext(),
						FrgFxJifenduihuanHistory.class, TitleAct.class);
			}

		}
	}

	private void getUserInfo() {
		ApisFactory
				.getApiMGetUserInfo()
				.load(getActivity(), this, "UserInfo");
	}

	public void UserInfo(MUser user, Son son) {
		// On a null user or a non-zero error the previous balance text stays unchanged.
		if (user != null && son.getError() == 0) {
			mTextView_jifen.setText(user.credit + "");
		}
	}

	public void Focus(MFocusList data, Son son) {
		if (data != null && son.getError() == 0) {
			// data.list goes straight into a new banner adapter, so each successful response
			// replaces the one before.
			mCirleCurr.setAdapter(new AdaJifenFocus(getContext(), data.list));
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		Headlayout mHeadlayout = new Headlayout(getContext());
		mHeadlayout.goBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
		mHeadlayout.setTitle("积分商城");
		mHeadlayout.setRightBacgroud(R.drawable.bt_jifenshuoming_n);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgPtDetail.class,
						TitleAct.class, "url",
						BaseConfig.getUri() + "/singlePage?code=creditInfo",
						"title", "积分说明");
			}
		});
		actionBar.addView(mHeadlayout);
	}
}
