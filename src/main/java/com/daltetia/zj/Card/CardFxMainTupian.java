/*
 * Card with type code 8031 that keeps the ModelMore passed to its constructor and binds it to an
 * FxMainTupian row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainTupian;
import com.daltetia.zj.view.ModelMore;

public class CardFxMainTupian extends Card<ModelMore> {
    public CardFxMainTupian(ModelMore item) {
        type=8031;
        // The argument goes into mModelMore rather than item, because getView binds mModelMore.
        mModelMore=item;
    }
    public String item;
    public ModelMore mModelMore;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxMainTupian.getView(context, null);
        FxMainTupian mFxMainTupian = (FxMainTupian) view.getTag();
        mFxMainTupian.set(mModelMore);
        return view;
    }
}
