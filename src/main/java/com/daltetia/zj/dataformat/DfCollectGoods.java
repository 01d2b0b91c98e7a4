/*
 * Builds one CardCollectGoods card per goods in a MMiniGoodsList page and wraps the cards in a
 * CardAdapter. getAdapter records the page's item count for hasNext, so paging follows the latest
 * page.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.zj.Card.CardCollectGoods;

import java.util.ArrayList;
import java.util.List;

public class DfCollectGoods implements DataFormat {
	/**
	 * Starts at 1, so hasNext is false until a page has loaded; after that it holds that page's
	 * item count.
	 */
	int size = 1;

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		size = ((MMiniGoodsList) son.getBuild()).list.size();
		List<Card<?>> listcard = new ArrayList<Card<?>>();
		for (MMiniGoods bean : ((MMiniGoodsList) son.getBuild()).list) {
			CardCollectGoods card = new CardCollectGoods();
			card.item = bean;
			listcard.add(card);
		}
		return new CardAdapter(context, listcard);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}
}
