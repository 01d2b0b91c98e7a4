/*
 * Shows MNewsList pages through the nested Ada, one News row per MNews, with the latest page's
 * count deciding whether more pages are loaded.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MNews;
import com.daltetia.fx.proto.MNewsList;
import com.daltetia.zj.item.News;

import java.util.List;

public class DfNews implements DataFormat {
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		// Overwrites size on each page, so only the most recent page counts: 10 items then 3 items
		// ends paging.
		size = ((MNewsList) son.getBuild()).list.size();
		return new Ada(context, ((MNewsList) son.getBuild()).list);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}

	static class Ada extends MAdapter<MNews> {

		public Ada(Context context, List<MNews> list) {
			super(context, list);
		}

		@Override
		public View getview(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflates via News.getView only when there is no recycled view; binding happens
				// on every call.
				convertView = News.getView(getContext(), parent);
			}
			((News) convertView.getTag()).set(get(position));
			return convertView;
		}
	}
}
