/*
 * Card with type code 8013 that supplies an FxCityChooseItem row without binding item to it.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxCityChooseItem;

public class CardFxCityChooseItem extends Card<String> {
    public CardFxCityChooseItem() {
        type=8013;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        // Inflation happens only on a null view; a reused one is returned as passed, and its tag
        // cast must succeed.
        if (view == null) view = FxCityChooseItem.getView(context, null);
        FxCityChooseItem mFxCityChooseItem = (FxCityChooseItem) view.getTag();
        return view;
    }
}
