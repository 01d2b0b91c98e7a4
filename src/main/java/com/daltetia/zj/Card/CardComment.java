package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.zj.item.Comment;

public class CardComment extends Card<String> {
    public CardComment() {
        type=8004;
    }
    public String item;

    @Override
    public View getView(Context context, View view) {
        // Inflates only when view is null; a reused view must carry a Comment tag.
        if (view == null) view = Comment.getView(context, null);
        Comment mComment = (Comment) view.getTag();
        return view;
    }
}
