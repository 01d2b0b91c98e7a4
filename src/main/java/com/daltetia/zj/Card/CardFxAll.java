/*
 * Card with type code 8011 that supplies an FxAll row and binds no data to it.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxAll;

public class CardFxAll extends Card<String> {
    public CardFxAll() {
        type=8011;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        // A new row is inflated only when the adapter passes no view to reuse.
        if (view == null) view = FxAll.getView(context, null);
        FxAll mFxAll = (FxAll) view.getTag();
        return view;
    }
}
