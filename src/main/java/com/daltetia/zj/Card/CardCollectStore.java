/*
 * Adapter card that shows one MStore in a CollectStore row, inflating a new row only when no view
 * is passed for reuse.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.item.CollectStore;

public class CardCollectStore extends Card<MStore> {
    public CardCollectStore() {
        type=8003;
    }
    public MStore item;

    @Override
    public View getView(Context context, View view) {
        if (view == null) view = CollectStore.getView(context, null);
        // A reused view must carry a CollectStore tag, or this cast throws ClassCastException.
        CollectStore mCollectStore = (CollectStore) view.getTag();
        mCollectStore.set(item);
        return view;
    }
}
