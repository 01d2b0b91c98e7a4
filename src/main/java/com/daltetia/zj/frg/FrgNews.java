/*
 * Lists news for one category in a paged list. The category id given to the constructor is also
 * saved in the arguments bundle, and create reads it back from there before loading. A fragment
 * rebuilt through the no-argument constructor with its saved arguments therefore still gets the
 * id.
 */
package com.daltetia.zj.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMNewsList;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfNews;

/**
 * FrgNewsFrame builds it with cateId, which its arguments keep for the page the system restores;
 * opened by class (DebugActivity) it has none and lists nothing.
 */
@SuppressLint("ValidFragment")
public class FrgNews extends BaseFrg {

	public MPageListView mMPageListView;

	private String cateId;

	public FrgNews() {
	}

	@SuppressLint("ValidFragment")
	public FrgNews(String cateId) {
		this.cateId = cateId;
		Bundle args = new Bundle();
		args.putString("cateId", cateId);
		setArguments(args);
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		if (getArguments() != null) {
			// Arguments take priority over the field; with no arguments the field keeps what the
			// constructor set, null for the empty constructor.
			cateId = getArguments().getString("cateId");
		}
		setContentView(R.layout.frg_news);
		initView();
		loaddata();
	}

	private void initView() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	}

	public void loaddata() {
		// A null or empty cateId skips the request entirely, so the list stays empty.
		if (!TextUtils.isEmpty(cateId)) {
			getNewsList(cateId);
		}
	}

	private void getNewsList(String cateId) {
		ApiMNewsList newsList = ApisFactory.getApiMNewsList();
		mMPageListView.setApiUpdate(newsList.set(cateId));
		mMPageListView.setDataFormat(new DfNews());
		mMPageListView.reload();
	}
}
