/*
 * Binds each MMoney to a row made by Tuiguangshouyi, creating a row only when no view is offered
 * for reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MMoney;
import com.daltetia.zj.item.Tuiguangshouyi;

import java.util.List;

public class AdaTuiguangshouyi extends MAdapter<MMoney> {

	public AdaTuiguangshouyi(Context context, List<MMoney> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MMoney mMoney = get(position);
		if (convertView == null) {
			convertView = Tuiguangshouyi.getView(getContext(), parent);
		}
		// A reused row keeps its Tuiguangshouyi holder in the tag, which set fills with this
		// position's entry.
		Tuiguangshouyi item = (Tuiguangshouyi) convertView.getTag();
		item.set(mMoney);
		return convertView;
	}

}
