/*
 * Adapter over MCity results that binds each to a FxCitySousuo row, inflating only when no view is
 * recycled.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MCity;
import com.daltetia.zj.item.FxCitySousuo;

import java.util.List;

public class AdaFxCitySousuo extends MAdapter<MCity> {

	public AdaFxCitySousuo(Context context, List<MCity> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MCity mMCity = get(position);
		if (convertView == null) {
			convertView = FxCitySousuo.getView(getContext(), parent);
		}
		// The cast needs a FxCitySousuo tag on a recycled view; the row is rebound every call.
		FxCitySousuo item = (FxCitySousuo) convertView.getTag();
		item.set(mMCity);
		return convertView;
	}

}
