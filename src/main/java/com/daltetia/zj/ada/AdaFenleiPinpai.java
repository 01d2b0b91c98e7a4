/*
 * Adapter over MCate items that draws each through a FenleiPinpai row, inflated with the parent
 * only when no view is recycled.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MCate;
import com.daltetia.zj.item.FenleiPinpai;

import java.util.List;

public class AdaFenleiPinpai extends MAdapter<MCate> {

	public AdaFenleiPinpai(Context context, List<MCate> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MCate mMCate = get(position);
		if (convertView == null) {
			convertView = FenleiPinpai.getView(getContext(), parent);
		}
		FenleiPinpai item = (FenleiPinpai) convertView.getTag();
		// Rebinds every call, since a recycled row may still show an earlier position.
		item.set(mMCate);
		return convertView;
	}

}
