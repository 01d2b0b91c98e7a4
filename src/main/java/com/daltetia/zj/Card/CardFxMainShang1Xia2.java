/*
 * Card with type code 8029 that draws the ModelMore given to its constructor with an
 * FxMainShang1Xia2 row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainShang1Xia2;
import com.daltetia.zj.view.ModelMore;

public class CardFxMainShang1Xia2 extends Card<ModelMore> {
    public CardFxMainShang1Xia2(ModelMore mMore) {
        type=8029;
        mModelMore=mMore;
    }
    public String item;
    /**
     * This is the value getView binds; the String item field is not read by this class.
     */
    public ModelMore mModelMore;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxMainShang1Xia2.getView(context, null);
        FxMainShang1Xia2 mFxMainShang1Xia2 = (FxMainShang1Xia2) view.getTag();
        // Rebinding on each call keeps a recycled row in step with this card rather than the last
        // one drawn.
        mFxMainShang1Xia2.set(mModelMore);
        return view;
    }
}
