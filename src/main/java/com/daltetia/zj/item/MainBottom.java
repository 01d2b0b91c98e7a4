/*
 * Inflates item_main_bottom and attaches a holder as its tag. The holder looks up no child views
 * and set writes nothing, so the row shows the layout exactly as it is defined.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.zj.R;

public class MainBottom extends BaseItem {
    public MainBottom(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_bottom, null);
        view.setTag(new MainBottom(view));
        return view;
    }

    private void initView() {
        this.contentview.setTag(this);
    }

    public void set(String item) {

    }

}
