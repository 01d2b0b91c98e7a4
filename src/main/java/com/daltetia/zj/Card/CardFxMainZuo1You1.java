/*
 * Card with type code 8033 that binds the ModelMore from its constructor to an FxMainZuo1You1 row,
 * inflating only when no view is passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainZuo1You1;
import com.daltetia.zj.view.ModelMore;

public class CardFxMainZuo1You1 extends Card<String> {
    public CardFxMainZuo1You1(ModelMore more) {
        type=8033;
        mModelMore=more;
    }
    public String item;
    /**
     * Holds the constructor argument as passed; getView binds this field, not item.
     */
    public ModelMore mModelMore;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxMainZuo1You1.getView(context, null);
        FxMainZuo1You1 mFxMainZuo1You1 = (FxMainZuo1You1) view.getTag();
        mFxMainZuo1You1.set(mModelMore);
        return view;
    }
}
