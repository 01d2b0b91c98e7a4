/*
 * Binds each MAct to a row made by StoreHuodong, creating the row only when no view is given for
 * reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MAct;
import com.daltetia.zj.item.StoreHuodong;

import java.util.List;

public class AdaStoreHuodong extends MAdapter<MAct> {

	public AdaStoreHuodong(Context context, List<MAct> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MAct mAct = get(position);
		if (convertView == null) {
			convertView = StoreHuodong.getView(getContext(), parent);
		}
		// The cast needs the StoreHuodong holder set as the row's tag.
		StoreHuodong item = (StoreHuodong) convertView.getTag();
		item.set(mAct);
		return convertView;
	}

}
