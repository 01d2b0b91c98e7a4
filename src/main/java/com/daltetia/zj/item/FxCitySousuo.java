/*
 * Shows one city search result: getView inflates the row and tags it with a new holder, initView
 * finds the single name view, and set writes the city's name into it. No item is kept and no click
 * listener is attached here.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MCity;
import com.daltetia.zj.R;

public class FxCitySousuo extends BaseItem {
    public FxCitySousuo(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private TextView mTextView_name;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_fx_city_sousuo, null);
        BaseItem baseItem = new FxCitySousuo(view);
        view.setTag(baseItem);
        return view;
    }

    private void initView() {
        contentview.setTag(this);
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
    }

    public void set(MCity item) {
        mTextView_name.setText(item.name);
    }
}
