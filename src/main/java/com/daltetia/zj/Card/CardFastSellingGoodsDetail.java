/*
 * Card that holds the MScGoods given to its constructor and draws it with a FastSellingGoodsDetail
 * row, reusing the view it receives when one is passed.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.item.FastSellingGoodsDetail;

public class CardFastSellingGoodsDetail extends Card<MScGoods> {
    public CardFastSellingGoodsDetail(MScGoods item) {
        type=8006;
        this.item = item;
    }
    /**
     * Set by the constructor, but public, so a later assignment changes what the next getView
     * shows.
     */
    public MScGoods item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = FastSellingGoodsDetail.getView(context, null);
        FastSellingGoodsDetail mFastSellingGoodsDetail = (FastSellingGoodsDetail) view.getTag();
        mFastSellingGoodsDetail.set(item);
        return view;
    }
}
