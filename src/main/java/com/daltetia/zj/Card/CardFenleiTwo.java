/*
 * Card with type code 8010 that shows one MCategory in a FenleiTwo row, with item assigned by the
 * caller.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.zj.item.FenleiTwo;

public class CardFenleiTwo extends Card<MCategory> {
    public CardFenleiTwo() {
        type=8010;
    }
    public MCategory item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FenleiTwo.getView(context, null);
        // A reused view must come from FenleiTwo.getView, since its tag is cast to FenleiTwo
        // before set.
        FenleiTwo mFenleiTwo = (FenleiTwo) view.getTag();
        mFenleiTwo.set(item);
        return view;
    }
}
