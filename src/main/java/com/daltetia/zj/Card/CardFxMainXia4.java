/*
 * Card with type code 8032 that binds the ModelMore from its constructor to an FxMainXia4 row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainXia4;
import com.daltetia.zj.view.ModelMore;

public class CardFxMainXia4 extends Card<String> {
    public CardFxMainXia4(ModelMore more) {
        type=8032;
        mModelMore=more;
    }
    public String item;
    /**
     * getView binds only this field, not item.
     */
    public ModelMore mModelMore;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxMainXia4.getView(context, null);
        FxMainXia4 mFxMainXia4 = (FxMainXia4) view.getTag();
        // Runs on each call, so a reused row shows this card's model.
        mFxMainXia4.set(mModelMore);
        return view;
    }
}
