/*
 * Shows an MMiniGoodsList in a GoodsCaini row; the whole list comes in through the constructor and
 * is handed to the row holder on each getView call.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.zj.item.GoodsCaini;

public class CardGoodsCaini extends Card<MMiniGoodsList> {
	public MMiniGoodsList item;

	public CardGoodsCaini(MMiniGoodsList item) {
		type = 8047;
		this.item = item;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = GoodsCaini.getView(context, null);
		}
		GoodsCaini mGoodsCaini = (GoodsCaini) contentView.getTag();
		// The list is passed as one object; any per-entry handling is left to GoodsCaini.set.
		mGoodsCaini.set(item);

		return contentView;
	}
}
