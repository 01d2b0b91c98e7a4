package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.zj.item.Comment;

public class CardComment extends Card<MGoodsComment> {
    public CardComment() {
        type=8004;
    }
    public MGoodsComment item;

    @Override
    public View getView(Context context, View view) {
        // Inflates only when view is null; a reused view must carry a Comment tag. A card with no
        // comment (the layout preview) shows the layout as inflated.
        if (view == null) view = Comment.getView(context, null);
        Comment mComment = (Comment) view.getTag();
        if (item != null) mComment.set(item);
        return view;
    }
}
