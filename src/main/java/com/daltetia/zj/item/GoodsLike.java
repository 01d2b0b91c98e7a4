/*
 * A single goods cell. set stores the MMiniGoods and shows its logo, title and price, and a tap on
 * the cell opens its detail page through F.goGoodsDetail.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

public class GoodsLike extends BaseItem {
    public LinearLayout clklin_goods;
    public MImageView iv_img;
    public TextView tv_title;
    public TextView mTextView_price;

    /**
     * Kept from the last set call so that onClick can read the id and detailType; it stays null
     * until set runs.
     */
    private MMiniGoods item;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods_like, null);
        v.setTag(new GoodsLike(v));
        return v;
    }

    public GoodsLike(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        clklin_goods = (LinearLayout) contentview.findViewById(R.id.clklin_goods);
        iv_img = (MImageView) contentview.findViewById(R.id.iv_img);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        mTextView_price = (TextView) contentview.findViewById(R.id.mTextView_price);
        // The holder itself handles the click. It is registered once here rather than in set,
        // because onClick reads the stored item.
        clklin_goods.setOnClickListener(this);

    }

    public void set(MMiniGoods item) {
        this.item = item;
        iv_img.setObj(item.logo);
        tv_title.setText(item.title);
        mTextView_price.setText("￥" + item.price);
    }

    @Override
    public void onClick(View v) {
        // Only clklin_goods is registered with this listener, so the switch matches just that id.
        switch (v.getId()) {
            case R.id.clklin_goods:
                F.goGoodsDetail(context, item.id, item.detailType);
                break;
        }
    }

}
