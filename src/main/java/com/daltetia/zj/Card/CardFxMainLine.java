/*
 * Card with type code 8027 that passes its String item to an FxMainLine row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainLine;

public class CardFxMainLine extends Card<String> {
    public CardFxMainLine() {
        type=8027;
    }
    /**
     * The constructor leaves this null; the caller assigns it, and set receives it as is.
     */
    public String item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxMainLine.getView(context, null);
        FxMainLine mFxMainLine = (FxMainLine) view.getTag();
        mFxMainLine.set(item);
        return view;
    }
}
