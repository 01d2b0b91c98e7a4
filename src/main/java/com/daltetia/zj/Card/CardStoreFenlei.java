/*
 * Binds an MCategory, with the extra mid string, to a StoreFenlei row; both public fields should
 * be set before getView.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.zj.item.StoreFenlei;

public class CardStoreFenlei extends Card<MCategory> {
	public MCategory item;
	public String mid;

	public CardStoreFenlei() {
		type = 8072;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = StoreFenlei.getView(context, null);
		}
		StoreFenlei mStoreFenlei = (StoreFenlei) contentView.getTag();
		// mid goes to the row alongside the category; a null mid is passed on unchanged.
		mStoreFenlei.set(item, mid);

		return contentView;
	}
}
