/*
 * Holds one MMiniGoods for a ShareGoods row plus its checked flag; the row receives this card so
 * it can report check changes back through checkChange.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.item.ShareGoods;

public class CardShareGoods extends Card<MMiniGoods> {
	public MMiniGoods item;

	/**
	 * Unlike the no-argument cards, the goods is given here, with type 8068.
	 */
	public CardShareGoods(MMiniGoods item) {
		type = 8068;
		this.item = item;
	}

	public boolean isChecked = false;
	public String strGoodsId;

	public String getStrGoodsId() {
		return strGoodsId;
	}

	public void setStrGoodsId(String strGoodsId) {
		this.strGoodsId = strGoodsId;
	}

	@Override
	public View getView(Context context, View contentView) {
		if (contentView == null) {
			contentView = ShareGoods.getView(context, null);
		}
		ShareGoods mShareGoods = (ShareGoods) contentView.getTag();
		mShareGoods.set(item, this);

		return contentView;
	}

	// ShareGoods sends the notice to FrgShareGoods itself after this call.
	public void checkChange(boolean check) {
		// Only records the state; nothing is sent from here.
		isChecked = check;
	}
}
