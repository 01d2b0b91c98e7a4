/*
 * Binds one row of a goods list from an MMiniGoods: the image, the title, the current price, the
 * old price with ￥ and a strike-through, and the sold count. The row container opens the goods
 * detail through F.goGoodsDetail. The listener is created in each set call and captures that
 * call's item.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

public class GoodsList extends BaseItem {
    public LinearLayout clklin_goods_detail;
    public MImageView iv_goods;
    public TextView tv_title;
    public TextView tv_new_price;
    public TextView tv_old_price;
    public TextView tv_yishou;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods_list, null);
        v.setTag(new GoodsList(v));
        return v;
    }

    public GoodsList(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        clklin_goods_detail = (LinearLayout) contentview.findViewById(R.id.clklin_goods_detail);
        iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_new_price = (TextView) contentview.findViewById(R.id.tv_new_price);
        tv_old_price = (TextView) contentview.findViewById(R.id.tv_old_price);
        tv_yishou = (TextView) contentview.findViewById(R.id.tv_yishou);
        // The strike-through is applied once here because the same TextView keeps its paint across
        // every later set.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void set(final MMiniGoods item) {
        iv_goods.setObj(item.logo);
        tv_title.setText(item.title);
        // The current price is shown as given, without the ￥ prefix that the old price gets.
        tv_new_price.setText(item.price);
        tv_old_price.setText("￥" + item.oldPrice);
        // Appending an empty string makes sure setText receives text for sellCnt.
        tv_yishou.setText(item.sellCnt + "");
        clklin_goods_detail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                F.goGoodsDetail(context, item.id, item.detailType);

            }
        });
    }

}
