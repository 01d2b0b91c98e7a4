/*
 * Holder for a group row: getView inflates item_fenlei_two and tags it with a new holder whose
 * constructor finds the title and the grid, and set shows one MCategory's title above a grid built
 * from its sons.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MCategory;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaFenleiThree;
import com.daltetia.zj.view.MyGridViews;

public class FenleiTwo extends BaseItem {
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_fenlei_two, null);
        convertView.setTag(new FenleiTwo(convertView));
        return convertView;
    }

    public FenleiTwo(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    public TextView tv_fenlei;
    public MyGridViews gv_fenlei;

    private void initView() {
        contentview.setTag(this);
        tv_fenlei = (TextView) contentview.findViewById(R.id.tv_fenlei);
        gv_fenlei = (MyGridViews) contentview.findViewById(R.id.gv_fenlei);
    }

    public void set(MCategory item) {
        tv_fenlei.setText(item.title);

        // A new AdaFenleiThree is built on every bind, so a reused row drops its previous adapter
        // and lists only this item's sons.
        gv_fenlei.setAdapter(new AdaFenleiThree(context, item.sons));
    }
}
