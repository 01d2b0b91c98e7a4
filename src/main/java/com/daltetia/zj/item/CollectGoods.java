/*
 * Row holder for a goods entry. getView inflates item_collect_goods and tags the view with a new
 * holder, and set fills the image, title, prices and sold count from an MMiniGoods and keeps that
 * bean. A tap on clklin_goods_detail then opens that goods' detail page through the holder's own
 * onClick.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

public class CollectGoods extends BaseItem {
    public MImageView iv_goods;
    public TextView tv_title;
    public TextView tv_new_price;
    public TextView tv_old_price;
    public TextView tv_yishou;
    public LinearLayout clklin_goods_detail;

    public CollectGoods(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_collect_goods, null);
        CollectGoods itemCollect = new CollectGoods(v);
        v.setTag(itemCollect);
        return v;
    }

    private void initView() {
        contentview.setTag(this);
        clklin_goods_detail = (LinearLayout) contentview.findViewById(R.id.clklin_goods_detail);
        iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_new_price = (TextView) contentview.findViewById(R.id.tv_new_price);
        tv_old_price = (TextView) contentview.findViewById(R.id.tv_old_price);
        tv_yishou = (TextView) contentview.findViewById(R.id.tv_yishou);
        // setFlags replaces the paint's flags with strike-through alone, so the old price is drawn
        // crossed out.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        clklin_goods_detail.setOnClickListener(this);

    }

    /**
     * The bean from the latest set call; onClick reads its id and detailType, so a reused row
     * opens the goods it shows now.
     */
    private MMiniGoods item;

    public void set(MMiniGoods bean) {
        item = bean;
        // Writes 0 back into the bean, so the sold count reads "0" instead of the "null" that
        // string concatenation would give.
        if (bean.sellCnt == null)
            bean.sellCnt = 0;
        iv_goods.setObj(bean.logo);
        tv_title.setText(bean.title);
        tv_new_price.setText(bean.price);
        tv_old_price.setText("￥" + bean.oldPrice);
        tv_yishou.setText("" + bean.sellCnt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only this id is handled; any other view routed here does nothing.
            case R.id.clklin_goods_detail:
                F.goGoodsDetail(context, item.id, item.detailType);
                break;
        }
    }


}
