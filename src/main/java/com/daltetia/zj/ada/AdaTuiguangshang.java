/*
 * Binds each MStore to a row made by Tuiguangshang, creating a row only when none is offered for
 * reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.item.Tuiguangshang;

import java.util.List;

public class AdaTuiguangshang extends MAdapter<MStore> {

	public AdaTuiguangshang(Context context, List<MStore> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MStore mStore = get(position);
		if (convertView == null) {
			convertView = Tuiguangshang.getView(getContext(), parent);
		}
		// The row's tag must be the Tuiguangshang holder that Tuiguangshang.getView sets.
		Tuiguangshang item = (Tuiguangshang) convertView.getTag();
		item.set(mStore);
		return convertView;
	}

}
