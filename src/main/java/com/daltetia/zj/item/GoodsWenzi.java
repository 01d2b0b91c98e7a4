/*
 * Shows the goods description text. set copies MScGoods.remark into the single TextView tv_detail,
 * and getView inflates item_goods_wenzi and stores the holder as the view's tag so a reused view
 * can be rebound.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.R;

public class GoodsWenzi extends BaseItem {
    public GoodsWenzi(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_wenzi, null);
        view.setTag(new GoodsWenzi(view));
        return view;
    }

    private void initView() {
        this.contentview.setTag(this);
        this.tv_detail = (TextView) this.contentview.findViewById(R.id.tv_detail);
    }
    public TextView tv_detail;
    /**
     * Nothing is cached, so each call overwrites the previous text.
     */
    public void set(MScGoods item){
        this.tv_detail.setText(item.remark);
    }
}
