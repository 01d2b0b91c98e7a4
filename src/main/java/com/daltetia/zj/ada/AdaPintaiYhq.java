/*
 * Binds each MCoupon to a row made by PinTaiYhq, creating it only when there is no view to reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.item.PinTaiYhq;

import java.util.List;

public class AdaPintaiYhq extends MAdapter<MCoupon> {

	public AdaPintaiYhq(Context context, List<MCoupon> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MCoupon mCoupon = get(position);
		if (convertView == null) {
			convertView = PinTaiYhq.getView(getContext(), parent);
		}
		// The cast needs the row's tag to be the PinTaiYhq holder put there by PinTaiYhq.getView.
		PinTaiYhq item = (PinTaiYhq) convertView.getTag();
		item.set(mCoupon);
		return convertView;
	}

}
