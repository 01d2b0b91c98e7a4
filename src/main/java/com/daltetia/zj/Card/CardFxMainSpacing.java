/*
 * Card with type code 8030 that passes its String item, assigned by the caller, to an
 * FxMainSpacing row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainSpacing;

public class CardFxMainSpacing extends Card<String> {
    public CardFxMainSpacing() {
        type=8030;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        // Inflates only for a null view; a reused view's tag must be an FxMainSpacing.
        if (view == null) view = FxMainSpacing.getView(context, null);
        FxMainSpacing mFxMainSpacing = (FxMainSpacing) view.getTag();
        mFxMainSpacing.set(item);
        return view;
    }
}
