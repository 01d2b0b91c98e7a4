/*
 * Binds each MCategory to a StoreFenlei row, passing the same mid to every row.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.zj.item.StoreFenlei;

import java.util.List;

public class AdaStoreFenlei extends MAdapter<MCategory> {
	/**
	 * Set once by the constructor and handed unchanged to every row's set call.
	 */
	private String mid;

	public AdaStoreFenlei(Context context, List<MCategory> list, String mid) {
		super(context, list);
		this.mid = mid;
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MCategory mCategory = get(position);
		if (convertView == null) {
			convertView = StoreFenlei.getView(getContext(), parent);
		}
		// The cast needs the StoreFenlei holder that StoreFenlei.getView puts in the row's tag.
		StoreFenlei item = (StoreFenlei) convertView.getTag();
		item.set(mCategory, mid);
		return convertView;
	}

}
