/*
 * Builds a news list row, binds an MNews's image, title, read count and comment count to it, and
 * opens the news detail screen when the detail area is tapped. The holder is created once per
 * inflated row and stored as its tag. set rebinds it and swaps in a listener that captures the
 * item being shown.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MNews;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgNewsDetail;

public class News extends BaseItem {
    public MImageView iv_img;
    public TextView tv_title, tv_liulan, tv_comment;
    public LinearLayout lin_detail;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;
        mView = LayoutInflater.from(context).inflate(R.layout.item_news, null);
        mView.setTag(new News(mView));
        return mView;
    }

    public News(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        iv_img = (MImageView) contentview.findViewById(R.id.iv_img);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_liulan = (TextView) contentview.findViewById(R.id.tv_liulan);
        tv_comment = (TextView) contentview.findViewById(R.id.tv_comment);
        lin_detail = (LinearLayout) contentview.findViewById(R.id.lin_detail);
    }

    public void set(final MNews item) {
        iv_img.setObj(item.img);

        tv_title.setText(item.title);
        // Both counts are joined to an empty string so setText receives text rather than a number.
        tv_liulan.setText("" + item.readCnt);
        tv_comment.setText("" + item.commentCnt);

        lin_detail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // FrgNewsDetail opens inside TitleAct with its extras given as alternating key and
                // value arguments: id, title, time, readCnt and commentCnt, all taken from the
                // item captured at bind time.
                Helper.startActivity(context, FrgNewsDetail.class,
                        TitleAct.class, "id", item.id, "title", item.title,
                        "time", item.time, "readCnt", item.readCnt,
                        "commentCnt", item.commentCnt);
            }
        });
    }
}
