/*
 * Turns one page of an MMiniGoodsList response into an AdaFxVipDetail adapter whose rows each hold
 * two goods. On the first page it also hands the response's act to whichever FxZhuanti or FxVip
 * object is stored as the header view's tag. Every page broadcasts act.title to FrgFxZhuantiDetail
 * handlers with code 1. The size field keeps the last page's list length and drives hasNext.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;
import android.view.View;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.zj.ada.AdaFxVipDetail;
import com.daltetia.zj.item.FxVip;
import com.daltetia.zj.item.FxZhuanti;
import com.daltetia.zj.view.Model2SHangPin;

import java.util.ArrayList;
import java.util.List;

public class DfFxVipDetail implements DataFormat {
    /**
     * Length of the last loaded goods list; starting at 1 keeps hasNext false until a page has
     * arrived.
     */
    int size = 1;
    View view_top;

    public DfFxVipDetail(View view_top) {
        this.view_top = view_top;
    }

    @Override
    public boolean hasNext() {
        // A page of 10 or more goods is taken to mean another page may follow, while 9 or fewer
        // ends paging.
        return size >= 10;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        if (page <= 1) {
            // If the header's tag is of neither type, the act is not stored anywhere.
            if (view_top.getTag() instanceof FxZhuanti) {
                ((FxZhuanti) view_top.getTag()).set(((MMiniGoodsList) son.getBuild()).act);
            } else if (view_top.getTag() instanceof FxVip) {
                ((FxVip) view_top.getTag()).set(((MMiniGoodsList) son.getBuild()).act);
            }
        }
        size = ((MMiniGoodsList) son.getBuild()).list.size();
        Frame.HANDLES.sentAll("FrgFxZhuantiDetail", 1, ((MMiniGoodsList) son.getBuild()).act.title);
        List<Model2SHangPin> data = new ArrayList<>();
        for (int i = 0; i < ((MMiniGoodsList) son.getBuild()).list.size(); i++) {
            // Each even index starts a row holding items i and i+1; with 5 goods the rows are
            // (0,1), (2,3) and (4), and the last row's second slot stays unset.
            if (i % 2 == 0) {
                Model2SHangPin mModel2SHangPin = new Model2SHangPin();
                mModel2SHangPin.setmMMiniGoods1(((MMiniGoodsList) son.getBuild()).list.get(i));
                if (((MMiniGoodsList) son.getBuild()).list.size() > i + 1) {
                    mModel2SHangPin.setmMMiniGoods2(((MMiniGoodsList) son.getBuild()).list.get(i + 1));
                }
                data.add(mModel2SHangPin);
            }
        }
        return new AdaFxVipDetail(context, data);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }
}
