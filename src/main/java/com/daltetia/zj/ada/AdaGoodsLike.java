/*
 * Lists MMiniGoods items in GoodsLike rows, inflating a row only when convertView is null.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.item.GoodsLike;

import java.util.List;

public class AdaGoodsLike extends MAdapter<MMiniGoods> {

	public AdaGoodsLike(Context context, List<MMiniGoods> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MMiniGoods mMMiniGoods = get(position);
		if (convertView == null) {
			convertView = GoodsLike.getView(getContext(), parent);
		}
		// A recycled view must hold a GoodsLike tag; it is rebound to the goods at position on
		// every call.
		GoodsLike item = (GoodsLike) convertView.getTag();
		item.set(mMMiniGoods);
		return convertView;
	}

}
