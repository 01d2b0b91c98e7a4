/*
 * Inflates a comment row and fills it from an MNewsComment with the avatar image, nickname,
 * content and time. The holder is made once per row and kept as its tag. set can run again
 * whenever the row shows another comment.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MNewsComment;
import com.daltetia.zj.R;

public class NewsComment extends BaseItem {
    public MImageView iv_touxiang;
    public TextView tv_name, tv_time, tv_content;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;
        mView = LayoutInflater.from(context).inflate(R.layout.item_news_comment, null);
        mView.setTag(new NewsComment(mView));
        return mView;
    }

    public NewsComment(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        iv_touxiang = (MImageView) contentview.findViewById(R.id.iv_touxiang);
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        tv_content = (TextView) contentview.findViewById(R.id.tv_content);

    }

    /**
     * All four views are overwritten, so nothing from a previous comment stays visible.
     * setCircle(true) is applied on every bind along with the new avatar, and the time is shown as
     * given, with no formatting here.
     */
    public void set(MNewsComment item) {
        iv_touxiang.setObj(item.headImg);
        iv_touxiang.setCircle(true);
        tv_name.setText(item.nickName);
        tv_content.setText(item.content);
        tv_time.setText(item.time);

    }
}
