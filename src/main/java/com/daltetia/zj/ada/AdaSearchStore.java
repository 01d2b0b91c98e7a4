/*
 * Binds each MStore to a row made by SearchStore, creating a row only when no view is passed in
 * for reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.item.SearchStore;

import java.util.List;

public class AdaSearchStore extends MAdapter<MStore> {

	public AdaSearchStore(Context context, List<MStore> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MStore mStore = get(position);
		if (convertView == null) {
			convertView = SearchStore.getView(getContext(), parent);
		}
		// The row's tag must be the SearchStore holder set by SearchStore.getView for this cast.
		SearchStore item = (SearchStore) convertView.getTag();
		item.set(mStore);
		return convertView;
	}

}
