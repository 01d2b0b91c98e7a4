/*
 * Inflates a search row holding one TextView, tv_search, and stores the holder as the row's tag so
 * it can be fetched back from the view.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.zj.R;

public class Search extends BaseItem {
    public TextView tv_search;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;

        mView = LayoutInflater.from(context).inflate(R.layout.item_search,
                null);


        mView.setTag(new Search(mView));
        return mView;
    }

    public Search(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        tv_search = (TextView) contentview.findViewById(R.id.tv_search);

    }

    /**
     * Does nothing with its argument; tv_search keeps whatever text the layout or earlier code
     * set.
     */
    public void set(String item) {


    }

}
