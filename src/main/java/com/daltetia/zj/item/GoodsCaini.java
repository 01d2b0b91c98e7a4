/*
 * Holds a MyGridViews grid and fills it from an MMiniGoodsList. Every set call creates a new
 * AdaGoodsLike adapter over item.list, so a reused view shows only the latest list.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaGoodsLike;
import com.daltetia.zj.view.MyGridViews;

public class GoodsCaini extends BaseItem {
    public MyGridViews gv_like;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods_caini, null);
        v.setTag(new GoodsCaini(v));
        return v;
    }

    public GoodsCaini(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        gv_like = (MyGridViews) contentview.findViewById(R.id.gv_like);
    }

    public void set(MMiniGoodsList item) {
        // The grid's previous adapter is replaced, not updated.
        gv_like.setAdapter(new AdaGoodsLike(context, item.list));
    }
}
