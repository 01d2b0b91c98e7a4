package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.Card.CardShareGoods;
import com.daltetia.zj.item.ShareGoods;

import java.util.List;

/**
 * List adapter for MMiniGoods entries, with rows built by ShareGoods.
 */
public class AdaShareGoods extends MAdapter<MMiniGoods> {

	public AdaShareGoods(Context context, List<MMiniGoods> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MMiniGoods mMiniGoods = get(position);
		// A recycled row is bound again; the cast below needs a ShareGoods tag. The tick lives in a
		// card made for the row, so it is not kept when the row is bound again.
		if (convertView == null) {
			convertView = ShareGoods.getView(getContext(), parent);
		}
		ShareGoods item = (ShareGoods) convertView.getTag();
		item.set(mMiniGoods, new CardShareGoods(mMiniGoods));
		return convertView;
	}

}
