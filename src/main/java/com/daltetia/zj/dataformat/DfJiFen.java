/*
 * Turns MCreditLogList pages into JiFen rows through the nested Ada, keeping the log count of the
 * latest page so the list stops paging after a short page.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MCreditLog;
import com.daltetia.common.proto.MCreditLogList;
import com.daltetia.zj.item.JiFen;

import java.util.List;

public class DfJiFen implements DataFormat {
	int size = 1;

	@Override
	public boolean hasNext() {
		// A short page is one under 10 entries, so 9 or 0 return false; the initial size of 1
		// keeps this false before loading.
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		size = ((MCreditLogList) son.getBuild()).list.size();
		return new Ada(context, ((MCreditLogList) son.getBuild()).list);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}

	static class Ada extends MAdapter<MCreditLog> {

		public Ada(Context context, List<MCreditLog> list) {
			super(context, list);
		}

		@Override
		public View getview(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Only a missing row is inflated; the JiFen tag is rebound each time.
				convertView = JiFen.getView(getContext(), parent);
			}
			((JiFen) convertView.getTag()).set(get(position));
			return convertView;
		}
	}
}
