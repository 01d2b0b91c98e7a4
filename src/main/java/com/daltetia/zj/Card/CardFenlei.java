/*
 * Card that hands its String item to a Fenlei row, inflating a new one only when no view is given.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Fenlei;

public class CardFenlei extends Card<String> {
    public CardFenlei() {
        type=8007;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = Fenlei.getView(context, null);
        Fenlei mFenlei = (Fenlei) view.getTag();
        // The constructor never sets item, so set gets null unless the caller assigns it.
        mFenlei.set(item);
        return view;
    }
}
