/*
 * Draws Model2ChouJiang items with FxChoujiang rows; AdaFxJifenshangcheng lists the same model
 * with FxJifenshangcheng rows.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.zj.view.Model2ChouJiang;
import com.daltetia.zj.item.FxChoujiang;

import java.util.List;

public class AdaFxChoujiang extends MAdapter<Model2ChouJiang> {

	public AdaFxChoujiang(Context context, List<Model2ChouJiang> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		Model2ChouJiang mModel2ChouJiang = get(position);
		if (convertView == null) {
			convertView = FxChoujiang.getView(getContext(), parent);
		}
		// getview inflates only for a null convertView; a recycled one must carry a FxChoujiang
		// tag and is rebound to the current item.
		FxChoujiang item = (FxChoujiang) convertView.getTag();
		item.set(mModel2ChouJiang);
		return convertView;
	}

}
