/*
 * Card with type code 8024 that keeps the ModelTitle given to its constructor and binds it to an
 * FxMainBiaoti row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainBiaoti;
import com.daltetia.zj.view.ModelTitle;

public class CardFxMainBiaoti extends Card<ModelTitle> {
    public CardFxMainBiaoti(ModelTitle item) {
        type=8024;
        this.item = item;
    }
    public ModelTitle item;

    @Override
    public View getView(Context context, View view) {
        // A new row is inflated only for a null view; a reused one is rebound through its
        // FxMainBiaoti tag.
        if (view == null) view = FxMainBiaoti.getView(context, null);
        FxMainBiaoti mFxMainBiaoti = (FxMainBiaoti) view.getTag();
        mFxMainBiaoti.set(item);
        return view;
    }
}
