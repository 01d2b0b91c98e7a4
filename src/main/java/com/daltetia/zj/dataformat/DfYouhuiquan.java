/*
 * Shows MCouponList pages through AdaYouhuiquan and records each page's coupon count. That count
 * must reach 10 for hasNext to request another page, and before any load hasNext is false.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MCouponList;
import com.daltetia.zj.ada.AdaYouhuiquan;

public class DfYouhuiquan implements DataFormat {
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		size = ((MCouponList) son.getBuild()).list.size();
		return new AdaYouhuiquan(context, ((MCouponList) son.getBuild()).list);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}
}
