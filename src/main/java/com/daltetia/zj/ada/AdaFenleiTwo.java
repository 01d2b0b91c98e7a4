/*
 * Lists MCategory items in FenleiTwo rows, inflating a row against the parent only when
 * convertView is null.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.zj.item.FenleiTwo;

import java.util.List;

public class AdaFenleiTwo extends MAdapter<MCategory> {

	public AdaFenleiTwo(Context context, List<MCategory> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MCategory mMCategory = get(position);
		if (convertView == null) {
			convertView = FenleiTwo.getView(getContext(), parent);
		}
		// Takes the holder from the recycled view's tag and rebinds it to the item at position.
		FenleiTwo item = (FenleiTwo) convertView.getTag();
		item.set(mMCategory);
		return convertView;
	}

}
