/*
 * Card with type code 8019 that supplies an FxFujindian row which receives no data.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxFujindian;

public class CardFxFujindian extends Card<String> {
    public CardFxFujindian() {
        type=8019;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        // A fresh row is inflated for a null view; a passed view is reused after its tag cast.
        if (view == null) view = FxFujindian.getView(context, null);
        FxFujindian mFxFujindian = (FxFujindian) view.getTag();
        return view;
    }
}
