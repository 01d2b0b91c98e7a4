/*
 * Shows Model2SHangPin items in FxZhuantiDetail rows; AdaEverydayTejia and AdaFxVipDetail hold the
 * same model with other rows.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.zj.view.Model2SHangPin;
import com.daltetia.zj.item.FxZhuantiDetail;

import java.util.List;

public class AdaFxZhuantiDetail extends MAdapter<Model2SHangPin> {

	public AdaFxZhuantiDetail(Context context, List<Model2SHangPin> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		Model2SHangPin mModel2SHangPin = get(position);
		if (convertView == null) {
			convertView = FxZhuantiDetail.getView(getContext(), parent);
		}
		// getview reuses a given convertView, whose tag must be a FxZhuantiDetail, and rebinds it
		// every call.
		FxZhuantiDetail item = (FxZhuantiDetail) convertView.getTag();
		item.set(mModel2SHangPin);
		return convertView;
	}

}
