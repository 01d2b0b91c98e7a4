/*
 * Card with type code 8012 that supplies an FxChoujiang row; item is not read.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxChoujiang;

public class CardFxChoujiang extends Card<String> {
    public CardFxChoujiang() {
        type=8012;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxChoujiang.getView(context, null);
        FxChoujiang mFxChoujiang = (FxChoujiang) view.getTag();
        // Returns the reused or new view unchanged, so nothing on it is reset between uses.
        return view;
    }
}
