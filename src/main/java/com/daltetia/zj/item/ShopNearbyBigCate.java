/*
 * Inflates a nearby-shop category tile with a logo, a name and a count, and keeps its holder in
 * the row's tag. set fills only the logo, from a fixed asset string, so its argument has no effect
 * on what is shown.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.R;

public class ShopNearbyBigCate extends BaseItem {
    public RelativeLayout rel_fenlei;
    public MImageView iv_logo;
    public TextView tv_name, tv_num;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;
        mView = LayoutInflater.from(context).inflate(R.layout.item_shop_nearby_big_cate, null);
        mView.setTag(new ShopNearbyBigCate(mView));
        return mView;
    }

    public ShopNearbyBigCate(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        rel_fenlei = (RelativeLayout) contentview.findViewById(R.id.rel_fenlei);
        iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        tv_num = (TextView) contentview.findViewById(R.id.tv_num);

    }

    /**
     * Every call loads the same "ASSETS:b.png" image. tv_name and tv_num are not written here, and
     * rel_fenlei gets no listener.
     */
    public void set(String item) {
        iv_logo.setObj("ASSETS:b.png");


    }
}
