/*
 * Shows MNotifyList pages as FxXiaoxiSon rows, passing the from value given at construction
 * through Ada into every row's set call. Paging continues only after a page of at least 10
 * notices.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MNotify;
import com.daltetia.common.proto.MNotifyList;
import com.daltetia.zj.item.FxXiaoxiSon;

import java.util.List;

public class DfFxXiaoxiSon implements DataFormat {
	int size = 1;
	/**
	 * Fixed per instance, so every row of every page receives the same value.
	 */
	int from;

	public DfFxXiaoxiSon(int from) {
		this.from = from;
	}

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		size = ((MNotifyList) son.getBuild()).list.size();
		return new Ada(context, ((MNotifyList) son.getBuild()).list, from);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}

	static class Ada extends MAdapter<MNotify> {
		int from;

		public Ada(Context context, List<MNotify> list, int from) {
			super(context, list);
			this.from = from;
		}

		@Override
		public View getview(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = FxXiaoxiSon.getView(getContext(), parent);
			}
			((FxXiaoxiSon) convertView.getTag()).set(get(position), from);
			return convertView;
		}
	}
}
