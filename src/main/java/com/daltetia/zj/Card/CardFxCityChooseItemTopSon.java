/*
 * Card with type code 8016 that supplies an FxCityChooseItemTopSon row, inflated only when no view
 * is handed in for reuse.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxCityChooseItemTopSon;

public class CardFxCityChooseItemTopSon extends Card<String> {
    public CardFxCityChooseItemTopSon() {
        type=8016;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxCityChooseItemTopSon.getView(context, null);
        // The cast throws if a reused view was inflated for another row class, and no data is set
        // on the row.
        FxCityChooseItemTopSon mFxCityChooseItemTopSon = (FxCityChooseItemTopSon) view.getTag();
        return view;
    }
}
