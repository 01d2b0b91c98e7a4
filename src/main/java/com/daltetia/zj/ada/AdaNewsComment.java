/*
 * Binds each MNewsComment to a row made by NewsComment, inflating a row only when none is given
 * for reuse.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MNewsComment;
import com.daltetia.zj.item.NewsComment;

import java.util.List;

public class AdaNewsComment extends MAdapter<MNewsComment> {

	public AdaNewsComment(Context context, List<MNewsComment> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MNewsComment mNewsComment = get(position);
		if (convertView == null) {
			convertView = NewsComment.getView(getContext(), parent);
		}
		// Reused rows keep the NewsComment holder in their tag, which set fills with the comment
		// at this position.
		NewsComment item = (NewsComment) convertView.getTag();
		item.set(mNewsComment);
		return convertView;
	}

}
