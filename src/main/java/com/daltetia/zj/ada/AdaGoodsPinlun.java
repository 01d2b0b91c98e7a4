package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.zj.item.GoodsPinlun;

import java.util.List;

/**
 * List adapter for MGoodsCommentList entries, with rows built by GoodsPinlun.
 */
public class AdaGoodsPinlun extends MAdapter<MGoodsCommentList> {
	/** The goods whose comments a row's tap opens. */
	public String mid;

	public AdaGoodsPinlun(Context context, List<MGoodsCommentList> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MGoodsCommentList commentList = get(position);
		// A recycled row is bound again; the cast below needs the row's tag to be a GoodsPinlun.
		if (convertView == null) {
			convertView = GoodsPinlun.getView(getContext(), parent);
		}
		GoodsPinlun item = (GoodsPinlun) convertView.getTag();
		item.set(commentList, mid);
		return convertView;
	}

}
