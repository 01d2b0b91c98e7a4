// Stand-in for the mdx UI/request framework's MPageListView (the framework is served by no registry).
package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;

/**
 * A list that pages through the request of an ApiUpdate: reload() asks page 1 and shows the DataFormat's adapter;
 * reaching the bottom while hasNext() asks the next page and appends its adapter's items. A pull down reloads.
 */
public class MPageListView extends MPullListView {

	private static final int PAGE_SIZE = 10;
	private ApiUpdate apiUpdate;
	private DataFormat dataFormat;
	private ListAdapter listAdapter;
	private OnScrollListener appScrollListener;
	private int page;
	private boolean loading;
	private boolean hasNext;
	/** Bumped by every reload/setAdapter: answers of an older round are dropped. */
	private int round;

	public MPageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (appScrollListener != null) {
					appScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				if (appScrollListener != null) {
					appScrollListener.onScroll(view, first, visible, total);
				}
				if (hasNext && !loading && total > 0 && first + visible >= total) {
					load(page + 1);
				}
			}
		});
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		appScrollListener = l;
	}

	public void setApiUpdate(ApiUpdate api) {
		apiUpdate = api;
	}

	public void setDataFormat(DataFormat df) {
		dataFormat = df;
	}

	public DataFormat getDataFormat() {
		return dataFormat;
	}

	/** The adapter shown, not wrapped for headers/footers. */
	public ListAdapter getListAdapter() {
		return listAdapter;
	}

	/** Shows a plain adapter; paging stops until the next reload. */
	@Override
	public void setAdapter(ListAdapter adapter) {
		round++;
		loading = false;
		hasNext = false;
		show(adapter);
	}

	private void show(ListAdapter adapter) {
		listAdapter = adapter;
		super.setAdapter(adapter);
	}

	public void reload() {
		round++;
		loading = false;
		hasNext = false;
		if (dataFormat != null) {
			dataFormat.reload();
		}
		load(1);
	}

	@Override
	protected void onPull() {
		super.onPull();
		reload();
	}

	private void load(final int p) {
		if (apiUpdate == null || apiUpdate.getUpdateOne() == null || dataFormat == null) {
			return;
		}
		loading = true;
		if (p > 1 && onPullListener != null) {
			onPullListener.onPullload();
		}
		final int r = round;
		final DataFormat df = dataFormat;
		ApiManager.load(getContext(), apiUpdate.getUpdateOne(), p, PAGE_SIZE, new ApiManager.Callback() {
			@Override
			public void onSon(Son son) {
				if (r != round) {
					return;
				}
				loading = false;
				if (son.getError() != 0 || son.getBuild() == null) {
					hasNext = false;
					return;
				}
				page = p;
				MAdapter<?> a = df.getAdapter(getContext(), son, p);
				if (p == 1) {
					show(a);
				} else if (a != null && listAdapter instanceof MAdapter) {
					appendTo((MAdapter<?>) listAdapter, a);
				}
				hasNext = df.hasNext();
			}
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void appendTo(MAdapter shown, MAdapter<?> next) {
		shown.AddAll(next.getList());
		shown.notifyDataSetChanged();
	}
}
