/*
 * Card that binds a ModelGongGao array to an FxMainGonggao row and makes the whole row clickable,
 * opening a page only for a logged-in user.
 */
package com.daltetia.zj.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.utility.Helper;
import com.daltetia.zj.F;
import com.daltetia.zj.frg.FrgFxGonggao;
import com.daltetia.zj.item.FxMainGonggao;
import com.daltetia.zj.view.ModelGongGao;

public class CardFxMainGonggao extends Card<ModelGongGao[]> {
    public CardFxMainGonggao(ModelGongGao[] item) {
        type=8026;
        this.item = item;
    }
    public ModelGongGao[] item;

    @Override
    public View getView(final Context context, View view) {
        if (view == null) view = FxMainGonggao.getView(context, null);
        FxMainGonggao mFxMainGonggao = (FxMainGonggao) view.getTag();
        mFxMainGonggao.set(item);
        // Set on each call, replacing a recycled view's earlier listener.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A non-empty F.UserId opens FrgFxGonggao in NoTitleAct with "type" set to 2;
                // otherwise F.showToast2Login runs.
                if (!F.isEmpty(F.UserId))
                    Helper.startActivity(context, FrgFxGonggao.class, NoTitleAct.class, "type", 2);
                else
                    F.showToast2Login(context);
            }
        });
        return view;
    }
}
