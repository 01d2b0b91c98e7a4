/*
 * Inflates a news category row and finds its title text and tag image, keeping them in a holder
 * stored as the row's tag.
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

public class NewsCate extends BaseItem {
    public TextView tv_title;
    public ImageView iv_tag;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;
        mView = LayoutInflater.from(context).inflate(R.layout.item_news_cate,
                null);
        mView.setTag(new NewsCate(mView));
        return mView;
    }

    public NewsCate(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        iv_tag = (ImageView) contentview.findViewById(R.id.iv_tag);
    }

    /**
     * The argument is ignored and no view is changed, so the title and tag image keep whatever the
     * layout or earlier code gave them, even on a reused row.
     */
    public void set(String item) {

    }
}
