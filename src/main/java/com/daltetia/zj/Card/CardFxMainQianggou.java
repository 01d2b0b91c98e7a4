/*
 * Card with type code 8028 that binds its String item to an FxMainQianggou row, inflating only
 * when no view is passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainQianggou;

public class CardFxMainQianggou extends Card<String> {
    public CardFxMainQianggou() {
        type=8028;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxMainQianggou.getView(context, null);
        FxMainQianggou mFxMainQianggou = (FxMainQianggou) view.getTag();
        // Called on every bind, so a reused row is updated with this card's item.
        mFxMainQianggou.set(item);
        return view;
    }
}
