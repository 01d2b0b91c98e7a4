/*
 * Shows comments for the item whose id is the "mid" intent extra and lets a logged-in user post
 * one. loaddata binds ApiMNewsCommentList with DfNewsComment and reloads it. bt_send checks the
 * text and sends AddNewsComment; its result comes back to the method of the same name, which
 * clears the box and reloads so the new comment shows.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.apis.ApiMNewsCommentList;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfNewsComment;

/**
 * 评论
 */
public class FrgNewsComment extends BaseFrg {

    public MPageListView mMPageListView;
    public RelativeLayout bottom;
    public EditText et_comment;
    public Button bt_send;
    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
	setContentView(R.layout.frg_news_comment);
	mid = getActivity().getIntent().getStringExtra("mid");
	initView();
	loaddata();
    }

    private void initView() {
	mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	bottom = (RelativeLayout) findViewById(R.id.bottom);
	et_comment = (EditText) findViewById(R.id.et_comment);
	bt_send = (Button) findViewById(R.id.bt_send);
	bt_send.setOnClickListener(this);
    }

    public void loaddata() {
	ApiMNewsCommentList newsCommentList = ApisFactory.getApiMNewsCommentList();
	mMPageListView.setDataFormat(new DfNewsComment());
	mMPageListView.setApiUpdate(newsCommentList.set(mid));
	mMPageListView.reload();
    }

    @Override
    public void onClick(View v) {
	// The login check runs before the view id check, so any click while logged out only asks the
	// user to log in.
	if (TextUtils.isEmpty(F.UserId)) {
	    F.showToast2Login(getContext());
	} else if (v.getId() == R.id.bt_send) {
	    if (TextUtils.isEmpty(et_comment.getText().toString())) {
		Helper.toast("请写评论", getContext());
	    } else if (et_comment.getText().toString().length() > 200) {
		Helper.toast("最多只能输入200字", getContext());
	    } else {
		ApisFactory.getApiMAddNewsComment().load(getContext(), this, "AddNewsComment", mid,
			et_comment.getText().toString());
	    }
	}
    }

    public void AddNewsComment(MRet data, Son son) {
	// The box is cleared only on success, so after a failed post the text stays for another try.
	if (data != null && son.getError() == 0) {
	    Helper.toast("评论成功", getContext());
	    et_comment.setText("");
	    mMPageListView.reload();
	}
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
	// The base setActionBar must create mHeadlayout before the title is set here.
	super.setActionBar(actionBar, context);
	mHeadlayout.setTitle("评论");
    }
}
