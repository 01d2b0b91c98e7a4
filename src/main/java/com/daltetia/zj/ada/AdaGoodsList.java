/*
 * Binds each MMiniGoods to a row built by GoodsList, making a row only when none is offered for
 * reuse and binding the reused row again otherwise.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.item.GoodsList;

import java.util.List;

public class AdaGoodsList extends MAdapter<MMiniGoods> {

	public AdaGoodsList(Context context, List<MMiniGoods> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MMiniGoods mMiniGoods = get(position);
		if (convertView == null) {
			convertView = GoodsList.getView(getContext(), parent);
		}
		// The cast works only for rows from GoodsList.getView, whose tag is the GoodsList holder.
		GoodsList item = (GoodsList) convertView.getTag();
		item.set(mMiniGoods);
		return convertView;
	}

}
