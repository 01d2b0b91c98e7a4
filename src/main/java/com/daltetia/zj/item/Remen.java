/*
 * Inflates a row with a single title TextView and keeps the holder as the row's tag.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.zj.R;

public class Remen extends BaseItem {

    public TextView mTextView_title;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;

        mView = LayoutInflater.from(context).inflate(R.layout.item_remen,
                null);


        mView.setTag(new Remen(mView));
        return mView;
    }

    public Remen(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);

        mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);

    }

    /**
     * Nothing is bound here: the argument is ignored and the title keeps the text it already has.
     */
    public void set(String item) {


    }

}
