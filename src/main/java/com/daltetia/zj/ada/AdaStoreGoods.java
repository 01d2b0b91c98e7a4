/*
 * Binds each Model2StoreGoods to a row made by StoreGoods, creating a row only when none is
 * offered for reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.zj.item.StoreGoods;
import com.daltetia.zj.view.Model2StoreGoods;

import java.util.List;

public class AdaStoreGoods extends MAdapter<Model2StoreGoods> {

	public AdaStoreGoods(Context context, List<Model2StoreGoods> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		Model2StoreGoods mModel2StoreGoods = get(position);
		if (convertView == null) {
			convertView = StoreGoods.getView(getContext(), parent);
		}
		// A reused row carries the StoreGoods holder in its tag, which set fills with this
		// position's model.
		StoreGoods item = (StoreGoods) convertView.getTag();
		item.set(mModel2StoreGoods);
		return convertView;
	}

}
