/*
 * Lists Model2SHangPin items through FxVipDetail rows, inflating a row with the parent only for a
 * null convertView.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.zj.view.Model2SHangPin;
import com.daltetia.zj.item.FxVipDetail;

import java.util.List;

public class AdaFxVipDetail extends MAdapter<Model2SHangPin> {

	public AdaFxVipDetail(Context context, List<Model2SHangPin> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		Model2SHangPin mModel2SHangPin = get(position);
		if (convertView == null) {
			convertView = FxVipDetail.getView(getContext(), parent);
		}
		// The holder sits in the view's tag; a row from another adapter fails this cast.
		FxVipDetail item = (FxVipDetail) convertView.getTag();
		item.set(mModel2SHangPin);
		return convertView;
	}

}
