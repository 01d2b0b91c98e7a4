/*
 * Card with type code 8014 that supplies an FxCityChooseItemcenterSon row; its String item is not
 * read.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxCityChooseItemcenterSon;

public class CardFxCityChooseItemcenterSon extends Card<String> {
    public CardFxCityChooseItemcenterSon() {
        type=8014;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        // A null view gets a fresh row; otherwise the passed view is returned as is, after its tag
        // is cast.
        if (view == null) view = FxCityChooseItemcenterSon.getView(context, null);
        FxCityChooseItemcenterSon mFxCityChooseItemcenterSon = (FxCityChooseItemcenterSon) view.getTag();
        return view;
    }
}
