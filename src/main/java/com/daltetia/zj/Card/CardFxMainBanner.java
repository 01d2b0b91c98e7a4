/*
 * Card that holds a ModelBanner array from its constructor and hands the whole array to an
 * FxMainBanner row on each getView.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.FxMainBanner;
import com.daltetia.zj.view.ModelBanner;

public class CardFxMainBanner extends Card<ModelBanner[]> {
    public CardFxMainBanner(ModelBanner[] mBanners) {
        type=8023;
        mModelBanner=mBanners;
    }
    public String item;
    /**
     * The constructor stores the array reference itself, so changes to its elements show at the
     * next bind.
     */
    public ModelBanner[] mModelBanner;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FxMainBanner.getView(context, null);
        FxMainBanner mFxMainBanner = (FxMainBanner) view.getTag();
        mFxMainBanner.set(mModelBanner);
        return view;
    }
}
