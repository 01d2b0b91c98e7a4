/*
 * Holder for a time-slot row inflated from item_miaosha_time. initView looks up tv_time and
 * iv_checked once, and getView stores the holder as the view's tag. set writes nothing, so the
 * text and image come from the layout or from callers that use the public fields directly.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetia.zj.R;

public class MiaoshaTime extends BaseItem {
    public MiaoshaTime(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_miaosha_time, null);
        view.setTag(new MiaoshaTime(view));
        return view;
    }

    private void initView() {
        this.contentview.setTag(this);
        this.tv_time = (TextView) this.contentview.findViewById(R.id.tv_time);
        this.iv_checked = (ImageView) this.contentview.findViewById(R.id.iv_checked);
    }

    public TextView tv_time;
    public ImageView iv_checked;

    public void set(String item) {

    }

}
