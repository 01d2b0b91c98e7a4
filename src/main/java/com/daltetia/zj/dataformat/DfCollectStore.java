/*
 * Maps each MStore of a MStoreList page to a CardCollectStore card shown through a CardAdapter,
 * and keeps the page's item count so hasNext can decide whether another page is fetched.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.MStoreList;
import com.daltetia.zj.Card.CardCollectStore;

import java.util.ArrayList;
import java.util.List;

public class DfCollectStore implements DataFormat {
	int size = 1;

	@Override
	public boolean hasNext() {
		// Ten or more items means a full page: 10 gives true, while 9 or an empty page gives
		// false.
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		size = ((MStoreList) son.getBuild()).list.size();
		List<Card<?>> listcard = new ArrayList<Card<?>>();
		for (MStore bean : ((MStoreList) son.getBuild()).list) {
			CardCollectStore card = new CardCollectStore();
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
