/*
 * Holder for a specification row inflated from item_guige. Only tv_title is looked up, and set
 * writes one fixed string into it whatever argument it receives. getView tags the inflated view
 * with the holder so it can be fetched again through getTag.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.zj.R;
import com.daltetia.zj.view.MyGridViews;

public class Guige extends BaseItem {
    public Guige(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guige, null);
        view.setTag(new Guige(view));
        return view;
    }

    private void initView() {
        this.contentview.setTag(this);
        this.tv_title = (TextView) this.contentview.findViewById(R.id.tv_title);
    }

    public TextView tv_title;
    public MyGridViews gv_guige;

    public void set(String item) {
        tv_title.setText("测试数据,数据量显示两行,确保为不能使控件错位,正式使用是请删除此数据,切记要删除完整");
    }


}
