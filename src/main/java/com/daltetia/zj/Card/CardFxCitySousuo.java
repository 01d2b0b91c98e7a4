/*
 * Card with type code 8017 that supplies an FxCitySousuo row without binding data.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxCitySousuo;

public class CardFxCitySousuo extends Card<String> {
    public CardFxCitySousuo() {
        type=8017;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        // Reuses any passed view, whose tag must be an FxCitySousuo or the cast fails.
        if (view == null) view = FxCitySousuo.getView(context, null);
        FxCitySousuo mFxCitySousuo = (FxCitySousuo) view.getTag();
        return view;
    }
}
