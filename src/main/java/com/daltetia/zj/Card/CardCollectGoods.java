/*
 * Adapter card that shows one MMiniGoods in a CollectGoods row, reusing a passed view when one is
 * given.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.item.CollectGoods;

public class CardCollectGoods extends Card<MMiniGoods> {
    public CardCollectGoods() {
        type=8002;
    }
    /**
     * The caller assigns this after construction, and getView passes it to set unchanged, null
     * included.
     */
    public MMiniGoods item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = CollectGoods.getView(context, null);
        CollectGoods mCollectGoods = (CollectGoods) view.getTag();
        mCollectGoods.set(item);
        return view;
    }
}
