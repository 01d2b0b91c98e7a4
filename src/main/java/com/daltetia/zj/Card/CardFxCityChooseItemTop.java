/*
 * Card with type code 8015, set apart from the 8014 and 8016 of its sibling city cards, that
 * supplies an FxCityChooseItemTop row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxCityChooseItemTop;

public class CardFxCityChooseItemTop extends Card<String> {
    public CardFxCityChooseItemTop() {
        type=8015;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxCityChooseItemTop.getView(context, null);
        FxCityChooseItemTop mFxCityChooseItemTop = (FxCityChooseItemTop) view.getTag();
        // The row is returned without binding; item is not passed to it.
        return view;
    }
}
