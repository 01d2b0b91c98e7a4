/*
 * Card with type code 8022 that draws the ModelMore passed to its constructor with an FxMain41
 * row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMain41;
import com.daltetia.zj.view.ModelMore;

public class CardFxMain41 extends Card<ModelMore> {
    public CardFxMain41(ModelMore mMore){
        type=8022;
        mModelMore=mMore;
    }
    public String item;
    /**
     * Set by the constructor and the only value getView binds; item is not read.
     */
    public ModelMore mModelMore;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxMain41.getView(context, null);
        FxMain41 mFxMain41 = (FxMain41) view.getTag();
        // Rebinds on every call, so a reused row shows this card's ModelMore.
        mFxMain41.set(mModelMore);
        return view;
    }
}
