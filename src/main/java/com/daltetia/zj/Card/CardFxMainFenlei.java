/*
 * Card with type code 8025 that keeps the Model2SHangPin passed to its constructor and draws it
 * with an FxMainFenlei row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainFenlei;
import com.daltetia.zj.view.Model2SHangPin;

public class CardFxMainFenlei extends Card<Model2SHangPin> {
    public CardFxMainFenlei(Model2SHangPin item) {
        type=8025;
        this.item = item;
    }
    public Model2SHangPin item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxMainFenlei.getView(context, null);
        FxMainFenlei mFxMainFenlei = (FxMainFenlei) view.getTag();
        // Binding runs on every call, so a recycled row is overwritten with this card's item.
        mFxMainFenlei.set(item);
        return view;
    }
}
