/*
 * Wraps one MMiniGoods as a selectable MyStoreGoods row: getView hands the row holder both the
 * goods and this card, and the check methods update the shared isChecked flag and then notify
 * handlers under the name FrgMyStoreGoods.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.item.MyStoreGoods;

public class CardMyStoreGoods extends Card<MMiniGoods> {
	public MMiniGoods item;

	public CardMyStoreGoods(MMiniGoods item) {
		type = 8059;
		this.item = item;
	}

	/**
	 * Selection state kept on the card, not the view, so it survives when rows are reused; it
	 * starts false.
	 */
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
			contentView = MyStoreGoods.getView(context, null);
		}
		MyStoreGoods mMyStoreGoods = (MyStoreGoods) contentView.getTag();
		// Passing this lets the row holder work with this card's selection state and methods.
		mMyStoreGoods.set(item, this);

		return contentView;
	}

	/**
	 * Stores the new state before notifying, so receivers read the updated value; checkChecked
	 * does the same with true.
	 */
	public void checkChange(boolean check) {
		isChecked = check;
		Frame.HANDLES.sentAll("FrgMyStoreGoods", 1, "");
	}

	public void checkChecked() {
		isChecked = true;
		Frame.HANDLES.sentAll("FrgMyStoreGoods", 1, "");
	}
}
