/*
 * Binds each MStore to a row made by Tgzy, creating the row only when no view is passed for reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.item.Tgzy;

import java.util.List;

public class AdaTgzy extends MAdapter<MStore> {

	public AdaTgzy(Context context, List<MStore> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MStore mStore = get(position);
		if (convertView == null) {
			convertView = Tgzy.getView(getContext(), parent);
		}
		// The cast needs the Tgzy holder kept in the row's tag.
		Tgzy item = (Tgzy) convertView.getTag();
		item.set(mStore);
		return convertView;
	}

}
