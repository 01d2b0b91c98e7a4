/*
 * Card with type code 8020 that supplies an FxJifenshangcheng row without binding data to it.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxJifenshangcheng;

public class CardFxJifenshangcheng extends Card<String> {
    public CardFxJifenshangcheng() {
        type=8020;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        // A row is inflated only when view is null; a reused view must carry an FxJifenshangcheng
        // tag.
        if (view == null) view = FxJifenshangcheng.getView(context, null);
        FxJifenshangcheng mFxJifenshangcheng = (FxJifenshangcheng) view.getTag();
        return view;
    }
}
