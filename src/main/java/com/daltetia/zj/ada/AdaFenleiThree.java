/*
 * Shows MCate items with FenleiThree rows; AdaFenleiPinpai takes the same model but uses
 * FenleiPinpai rows.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MCate;
import com.daltetia.zj.item.FenleiThree;

import java.util.List;

public class AdaFenleiThree extends MAdapter<MCate> {

	public AdaFenleiThree(Context context, List<MCate> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MCate mMCate = get(position);
		if (convertView == null) {
			convertView = FenleiThree.getView(getContext(), parent);
		}
		// A recycled view must hold a FenleiThree tag, or the cast throws; rebinding happens each
		// call.
		FenleiThree item = (FenleiThree) convertView.getTag();
		item.set(mMCate);
		return convertView;
	}

}
