/*
 * Binds each MCoupon to a row made by StoreYouhuiquan, inflating the row only when there is no
 * view to reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.item.StoreYouhuiquan;

import java.util.List;

public class AdaStoreYouhuiquan extends MAdapter<MCoupon> {

	public AdaStoreYouhuiquan(Context context, List<MCoupon> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MCoupon mCoupon = get(position);
		if (convertView == null) {
			convertView = StoreYouhuiquan.getView(getContext(), parent);
		}
		// The row's tag must be the StoreYouhuiquan holder set by StoreYouhuiquan.getView, or this
		// cast fails.
		StoreYouhuiquan item = (StoreYouhuiquan) convertView.getTag();
		item.set(mCoupon);
		return convertView;
	}

}
