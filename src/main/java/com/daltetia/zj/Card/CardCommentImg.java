/*
 * Card with type code 8005 that binds one String, assigned by the caller into item, to a
 * CommentImg row.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.CommentImg;

public class CardCommentImg extends Card<String> {
    public CardCommentImg() {
        type=8005;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = CommentImg.getView(context, null);
        // The cast needs a reused view that was built by CommentImg.getView.
        CommentImg mCommentImg = (CommentImg) view.getTag();
        mCommentImg.set(item);
        return view;
    }
}
