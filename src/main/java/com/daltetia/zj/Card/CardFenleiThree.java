/*
 * Card that shows one MCate in a FenleiThree row; the caller fills item before the adapter asks
 * for the view.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MCate;
import com.daltetia.zj.item.FenleiThree;

public class CardFenleiThree extends Card<MCate> {
    public CardFenleiThree() {
        type=8009;
    }
    public MCate item;

    @Override
    public View getView(Context context, View view) {
        // Inflates only when view is null; otherwise the given view is rebound through its
        // FenleiThree tag.
        if (view == null) view = FenleiThree.getView(context, null);
        FenleiThree mFenleiThree = (FenleiThree) view.getTag();
        mFenleiThree.set(item);
        return view;
    }
}
