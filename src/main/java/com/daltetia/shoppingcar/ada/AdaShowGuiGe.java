package com.daltetia.shoppingcar.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MScSnSon;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.listener.OnListenerToChangeData;
import com.daltetia.shoppingcar.widget.FixGridLayout;
import com.daltetia.shoppingcar.widget.ModelGuiGeSn;

import java.util.List;

/**
 * Spec groups of the cart's spec dialog: one row per group, one value chosen per row.
 */
public class AdaShowGuiGe extends MAdapter<ModelGuiGeSn> {
	/** The group changed last (the first one until a value is tapped). */
	public ModelGuiGeSn lastChangedGroup;
	private OnListenerToChangeData mListener;

	public AdaShowGuiGe(Context context, List<ModelGuiGeSn> list, OnListenerToChangeData listener) {
		super(context, list);
		this.mListener = listener;
		if (list.size() > 0) {
			lastChangedGroup = list.get(0);
		}
		// ItemShowGuiGe reads the titles and images of the chosen values from F.
		for (ModelGuiGeSn m : list) {
			for (MScSnSon son : m.getmMScSn().sons) {
				F.titles.put(son.id, son.title);
				F.imgs.put(son.id, son.img);
			}
		}
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_guige, null);
		}
		final ModelGuiGeSn m = get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(m.getmMScSn().title);
		FixGridLayout mFixGridLayout = (FixGridLayout) convertView.findViewById(R.id.mFixGridLayout);
		mFixGridLayout.removeAllViews();
		for (final MScSnSon son : m.getmMScSn().sons) {
			View v = View.inflate(getContext(), R.layout.item_single_guige, null);
			TextView tv_guige = (TextView) v.findViewById(R.id.tv_guige);
			tv_guige.setText(son.title);
			if (m.keys.contains(son.id)) {
				tv_guige.setBackgroundResource(R.drawable.zj_bj_reqinghong_n);
				tv_guige.setTextColor(getContext().getResources().getColor(R.color.E1));
			} else {
				tv_guige.setBackgroundResource(R.drawable.fxmb_bj_tianlan_n);
				tv_guige.setTextColor(getContext().getResources().getColor(R.color.E5));
			}
			tv_guige.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The listener runs before keys change: goToChange rebuilds the selection from
					// the rows' old keys, then swaps oldKey for newKey.
					if (m.keys.contains(son.id)) {
						mListener.removeKey(son.id);
						m.keys.remove(son.id);
					} else {
						mListener.goToChange(m.keys.isEmpty() ? "" : m.keys.get(0), son.id);
						m.keys.clear();
						m.keys.add(son.id);
					}
					lastChangedGroup = m;
					notifyDataSetChanged();
				}
			});
			mFixGridLayout.addView(v);
		}
		return convertView;
	}
}
