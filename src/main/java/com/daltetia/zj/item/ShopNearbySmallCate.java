/*
 * Inflates a smaller nearby-shop category row holding a name and a count, and stores the holder as
 * the row's tag.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.zj.R;

public class ShopNearbySmallCate extends BaseItem {

    public TextView tv_name, tv_num;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;
        mView = LayoutInflater.from(context).inflate(R.layout.item_shop_nearby_small_cate, null);
        mView.setTag(new ShopNearbySmallCate(mView));
        return mView;
    }

    public ShopNearbySmallCate(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);

        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        tv_num = (TextView) contentview.findViewById(R.id.tv_num);

    }

    /**
     * Empty: the argument is ignored and neither tv_name nor tv_num is written, so a reused row
     * keeps the text it already had.
     */
    public void set(String item) {

    }
}
