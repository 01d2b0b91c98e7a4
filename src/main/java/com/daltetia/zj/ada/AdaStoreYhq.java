/*
 * Binds each MCoupon to a row made by StoreYhq, creating a row only when none is offered for
 * reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.item.StoreYhq;

import java.util.List;

public class AdaStoreYhq extends MAdapter<MCoupon> {

	public AdaStoreYhq(Context context, List<MCoupon> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MCoupon mCoupon = get(position);
		if (convertView == null) {
			convertView = StoreYhq.getView(getContext(), parent);
		}
		// The cast works only for rows from StoreYhq.getView, whose tag is the holder.
		StoreYhq item = (StoreYhq) convertView.getTag();
		item.set(mCoupon);
		return convertView;
	}

}
