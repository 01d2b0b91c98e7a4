/*
 * Binds each MMiniGoods to a row made by NewGoods, creating the row only when no view is offered
 * for reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.item.NewGoods;

import java.util.List;

public class AdaNewGoods extends MAdapter<MMiniGoods> {

	public AdaNewGoods(Context context, List<MMiniGoods> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MMiniGoods mMiniGoods = get(position);
		if (convertView == null) {
			convertView = NewGoods.getView(getContext(), parent);
		}
		// The tag must be the NewGoods holder set by NewGoods.getView, otherwise this cast fails.
		NewGoods item = (NewGoods) convertView.getTag();
		item.set(mMiniGoods);
		return convertView;
	}

}
