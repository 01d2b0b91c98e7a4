/*
 * Binds each Model4XiaJi to a row made by Tgcy, creating the row only when none is offered for
 * reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.zj.item.Tgcy;
import com.daltetia.zj.view.Model4XiaJi;

import java.util.List;

public class AdaTgcy extends MAdapter<Model4XiaJi> {

	public AdaTgcy(Context context, List<Model4XiaJi> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		Model4XiaJi model4XiaJi = get(position);
		if (convertView == null) {
			convertView = Tgcy.getView(getContext(), parent);
		}
		// The cast needs the Tgcy holder that Tgcy.getView sets as the tag.
		Tgcy item = (Tgcy) convertView.getTag();
		item.set(model4XiaJi);
		return convertView;
	}

}
