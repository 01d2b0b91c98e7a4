/*
 * Binds each MTask to a row made by Renwu, creating the row only when none is offered for reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MTask;
import com.daltetia.zj.item.Renwu;

import java.util.List;

public class AdaRenwu extends MAdapter<MTask> {

	public AdaRenwu(Context context, List<MTask> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MTask mTask = get(position);
		if (convertView == null) {
			convertView = Renwu.getView(getContext(), parent);
		}
		// The cast needs the tag that Renwu.getView sets on the row.
		Renwu item = (Renwu) convertView.getTag();
		item.set(mTask);
		return convertView;
	}

}
