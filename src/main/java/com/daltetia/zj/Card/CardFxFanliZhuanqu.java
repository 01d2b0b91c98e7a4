/*
 * Card with type code 8018 that supplies an FxFanliZhuanqu row; item is not used when drawing.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxFanliZhuanqu;

public class CardFxFanliZhuanqu extends Card<String> {
    public CardFxFanliZhuanqu() {
        type=8018;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        // Only a null view triggers inflation, and a reused view is returned with no data set.
        if (view == null) view = FxFanliZhuanqu.getView(context, null);
        FxFanliZhuanqu mFxFanliZhuanqu = (FxFanliZhuanqu) view.getTag();
        return view;
    }
}
