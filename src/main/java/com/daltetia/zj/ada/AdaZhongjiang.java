/*
 * Binds each MCreditGoods to a row made by Zhongjiang, creating the row only when no view is
 * offered for reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.zj.item.Zhongjiang;

import java.util.List;

public class AdaZhongjiang extends MAdapter<MCreditGoods> {

	public AdaZhongjiang(Context context, List<MCreditGoods> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MCreditGoods mCreditGoods = get(position);
		if (convertView == null) {
			convertView = Zhongjiang.getView(getContext(), parent);
		}
		// A reused row carries the Zhongjiang holder in its tag, which set fills with this
		// position's goods.
		Zhongjiang item = (Zhongjiang) convertView.getTag();
		item.set(mCreditGoods);
		return convertView;
	}

}
