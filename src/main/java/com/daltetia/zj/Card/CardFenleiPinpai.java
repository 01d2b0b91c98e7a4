/*
 * Card with type code 8008 that returns a FenleiPinpai row, inflated when no view is passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FenleiPinpai;

public class CardFenleiPinpai extends Card<String> {
    public CardFenleiPinpai() {
        type=8008;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FenleiPinpai.getView(context, null);
        FenleiPinpai mFenleiPinpai = (FenleiPinpai) view.getTag();
        // No data is bound: item is not read, and a reused view is returned as it came.
        return view;
    }
}
