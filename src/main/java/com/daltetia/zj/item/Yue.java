/*
 * Binds a balance-history row to an MMoney, showing remark, time and price with a 元 suffix, and
 * picks the price background from type and the status icon from img and type.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetia.fx.proto.MMoney;
import com.daltetia.zj.R;

/**
 * 余额Item
 * 
 * 
 */
public class Yue extends BaseItem {
    public Yue(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.item_yue, null);
        v.setTag(new Yue(v));
        return v;
    }

    public TextView tv_leibie;
    public TextView tv_price;
    public TextView tv_time;
    public ImageView iv_state;

    private void initView() {
        contentview.setTag(this);
        tv_leibie = (TextView) contentview.findViewById(R.id.tv_leibie);
        tv_price = (TextView) contentview.findViewById(R.id.tv_price);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        iv_state = (ImageView) contentview.findViewById(R.id.iv_state);
    }

    /**
     * No reference to the MMoney is kept, so the row reflects only what this call writes.
     */
    public void set(MMoney item) {
        tv_leibie.setText(item.remark);
        tv_time.setText(item.time);
        tv_price.setText(item.price + "元");
        // type 1 and 2 select the two price backgrounds; any other type leaves the background
        // unchanged.
        switch (item.type) {
        case 1:
            tv_price.setBackgroundResource(R.drawable.zj_bj_shouyiblue_n);
            break;
        case 2:
            tv_price.setBackgroundResource(R.drawable.fxmb_bj_shouyigreen_n);
            break;
        }
        // A null img leaves the icon untouched. "1" picks fxmb_ic_jiaru_n for type 1 or
        // fxmb_ic_jianqu_n for type 2, and any other value shows fxmb_ic_chongzhi1_n whatever the
        // type.
        if (item.img != null) {
            if (item.img.equals("1")) {
                switch (item.type) {
                case 1:
                    iv_state.setBackgroundResource(R.drawable.fxmb_ic_jiaru_n);
                    break;
                case 2:
                    iv_state.setBackgroundResource(R.drawable.fxmb_ic_jianqu_n);
                    break;
                }
            } else {
                iv_state.setBackgroundResource(R.drawable.fxmb_ic_chongzhi1_n);
            }
        }

    }
}
