/*
 * Binds each MUser to a row made by Wode2, creating the row only when none is offered for reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MUser;
import com.daltetia.zj.item.Wode2;

import java.util.List;

public class AdaWode2 extends MAdapter<MUser> {

	public AdaWode2(Context context, List<MUser> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MUser mUser = get(position);
		if (convertView == null) {
			convertView = Wode2.getView(getContext(), parent);
		}
		// The cast needs the Wode2 holder set as the row's tag.
		Wode2 item = (Wode2) convertView.getTag();
		item.set(mUser);
		return convertView;
	}

}
