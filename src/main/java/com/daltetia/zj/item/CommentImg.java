/*
 * Row holder for one comment photo. getView inflates item_comment_img and tags the view, and set
 * passes the given string to iv_touxiang.setObj; nothing but the views is kept between binds.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.R;

public class CommentImg extends BaseItem {
    public MImageView iv_touxiang;

    public CommentImg(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_comment_img, null);
        CommentImg comment = new CommentImg(v);
        v.setTag(comment);
        return v;
    }

    private void initView() {
        contentview.setTag(this);
        iv_touxiang = (MImageView) contentview.findViewById(R.id.iv_touxiang);

    }

    public void set(String string) {
        iv_touxiang.setObj(string);
    }


}
