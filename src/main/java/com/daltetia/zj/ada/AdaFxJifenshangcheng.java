/*
 * Lists Model2ChouJiang items in FxJifenshangcheng rows, the same model AdaFxChoujiang shows with
 * FxChoujiang rows.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.zj.view.Model2ChouJiang;
import com.daltetia.zj.item.FxJifenshangcheng;

import java.util.List;

public class AdaFxJifenshangcheng extends MAdapter<Model2ChouJiang> {

	public AdaFxJifenshangcheng(Context context, List<Model2ChouJiang> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		Model2ChouJiang mModel2ChouJiang = get(position);
		if (convertView == null) {
			convertView = FxJifenshangcheng.getView(getContext(), parent);
		}
		// getview reuses convertView when given; its tag must be a FxJifenshangcheng, and the row
		// is rebound to the item at position.
		FxJifenshangcheng item = (FxJifenshangcheng) convertView.getTag();
		item.set(mModel2ChouJiang);
		return convertView;
	}

}
