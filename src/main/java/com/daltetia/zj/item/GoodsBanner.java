/*
 * Shows a goods' focus images in a CirleCurr banner. set turns the comma-separated
 * MScGoods.focusImgs into a list of image strings and hands it to a fresh AdaGoodsImg adapter.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaGoodsImg;

import java.util.ArrayList;
import java.util.List;

public class GoodsBanner extends BaseItem {
    public CirleCurr cc_goods_banner;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods_banner, null);
        v.setTag(new GoodsBanner(v));
        return v;
    }

    public GoodsBanner(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        cc_goods_banner = (CirleCurr) contentview.findViewById(R.id.cc_goods_banner);
        // Both colors are read from resources once, when the holder is built, and set does not
        // change them.
        cc_goods_banner.setFillColor(context.getResources().getColor(R.color.A));
        cc_goods_banner.setPageColor(context.getResources().getColor(R.color.white));
    }

    public void set(MScGoods item) {
        List<String> listImg = new ArrayList<>();
        // For "a.jpg,b.jpg" the loop adds two entries. With no comma the whole string becomes one
        // entry, so an empty focusImgs yields a single empty entry. String.split drops trailing
        // empty strings, so "a,b," gives two entries. focusImgs must be non-null.
        if (item.focusImgs.contains(",")) {
            for (int i = 0; i < item.focusImgs.split(",").length; i++) {
                listImg.add(item.focusImgs.split(",")[i]);
            }
        } else {
            listImg.add(item.focusImgs);
        }
        cc_goods_banner.setAdapter(new AdaGoodsImg(context, listImg));
    }
}
