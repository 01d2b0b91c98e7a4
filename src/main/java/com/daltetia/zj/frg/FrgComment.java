/*
 * Lists all comments for one item. The item id arrives as the "mid" intent extra and is passed to
 * the comment-list API. A paging list view then loads the pages and renders them with DfComment.
 * The action bar gets a header with a title and a back button.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.apis.ApiMCommentList;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfComment;
import com.daltetia.zj.view.Headlayout;

/**
 * 全部评论
 */
public class FrgComment extends BaseFrg {
    public MPageListView mMPageListView;
    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_comment);
        // mid is read before loaddata runs, because loaddata passes it to the API.
        mid=getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        ApiMCommentList commentList = ApisFactory.getApiMCommentList();
        commentList.set(mid);
        // Both the API and the data format are attached before reload fetches data.
        mMPageListView.setApiUpdate(commentList);
        mMPageListView.setDataFormat(new DfComment());
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout mHeadlayout=new Headlayout(getContext());
        mHeadlayout.setTitle("所有评论");
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        actionBar.addView(mHeadlayout);
    }
}
