/*
 * A divider row with no data: getView inflates the line layout and attaches a holder as its tag,
 * and set takes a String and writes nothing.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.zj.R;

public class FxMainLine extends BaseItem {

    public FxMainLine(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_fx_main_line, null);
        FxMainLine holder = new FxMainLine(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private void initView() {
        contentview.setTag(this);

    }

    public void set(String item) {

    }

}
