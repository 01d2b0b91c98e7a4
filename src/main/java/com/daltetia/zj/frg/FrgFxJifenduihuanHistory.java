/*
 * Fills an MPageListView from the credit exchange list API. loaddata attaches DfHistory, which
 * maps each MCreditGoodsList page to an AdaHistory adapter of FxJifenHistory rows, then sets the
 * API and reloads.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.fx.proto.MCreditGoodsList;
import com.daltetia.zj.R;
import com.daltetia.zj.item.FxJifenHistory;

import java.util.List;

/**
 * The goods the user has exchanged points for, newest first, in FxJifenHistory rows.
 */
public class FrgFxJifenduihuanHistory extends BaseFrg {
	public MPageListView mMPageListView;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_jifenduihuan_history);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		loaddata();
	}

	public void loaddata() {
		mMPageListView.setDataFormat(new DfHistory());
		// The format and the API are both attached before reload starts the first request.
		mMPageListView.setApiUpdate(ApisFactory.getApiMCreditExchangeList().set());
		mMPageListView.reload();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("积分记录");
	}

	private static class DfHistory implements DataFormat {
		/**
		 * Holds 1 until a page arrives, so hasNext starts false; after that it holds the latest
		 * page's item count.
		 */
		int size = 1;

		@Override
		public boolean hasNext() {
			// A page of 10 or more records lets the list load the next one; 5 records or none end
			// paging.
			return size >= 10;
		}

		@Override
		public MAdapter<?> getAdapter(Context context, Son son, int page) {
			size = ((MCreditGoodsList) son.getBuild()).list.size();
			return new AdaHistory(context, ((MCreditGoodsList) son.getBuild()).list);
		}

		@Override
		public String[][] getPageNext() {
			return null;
		}

		@Override
		public void reload() {
		}
	}

	private static class AdaHistory extends MAdapter<MCreditGoods> {
		AdaHistory(Context context, List<MCreditGoods> list) {
			super(context, list);
		}

		@Override
		public View getview(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Rows are inflated only when none is recycled; the FxJifenHistory tag is rebound
				// every time.
				convertView = FxJifenHistory.getView(getContext(), parent);
			}
			((FxJifenHistory) convertView.getTag()).set(get(position));
			return convertView;
		}
	}
}
