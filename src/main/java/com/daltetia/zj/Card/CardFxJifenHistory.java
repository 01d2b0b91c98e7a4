/*
 * Card with type code 8021 that supplies an FxJifenHistory row and does not pass item to it.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxJifenHistory;

public class CardFxJifenHistory extends Card<String> {
    public CardFxJifenHistory() {
        type=8021;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        // Inflates only for a null view, and this method changes nothing on a reused row.
        if (view == null) view = FxJifenHistory.getView(context, null);
        FxJifenHistory mFxJifenHistory = (FxJifenHistory) view.getTag();
        return view;
    }
}
