/*
 * Converts each MMiniGoodsList page into an AdaStoreGoods adapter whose rows pair goods two at a
 * time. Each time a page is formatted it notifies FrgStoreDetail handlers with code 12 and an
 * empty string. The size field keeps the last page's list length and decides hasNext.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.zj.ada.AdaStoreGoods;
import com.daltetia.zj.view.Model2StoreGoods;

import java.util.ArrayList;
import java.util.List;

public class DfStoreGoods implements DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        // A page of at least 10 goods keeps paging open.
        return size >= 10;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        // This notice goes out before the list is read, on every page.
        Frame.HANDLES.sentAll("FrgStoreDetail", 12, "");
        size = ((MMiniGoodsList) son.getBuild()).list.size();
        List<Model2StoreGoods> data = new ArrayList<>();
        for (int i = 0; i < ((MMiniGoodsList) son.getBuild()).list.size(); i++) {
            // A row starts at every even index; 3 goods give rows (0,1) and (2), with the last
            // row's second slot left unset.
            if (i % 2 == 0) {
                Model2StoreGoods model2StoreGoods = new Model2StoreGoods();
                model2StoreGoods.setmMiniGoods1(((MMiniGoodsList) son
                        .getBuild()).list.get(i));
                if (((MMiniGoodsList) son.getBuild()).list.size() > i + 1) {
                    model2StoreGoods
                            .setmMiniGoods2(((MMiniGoodsList) son.getBuild()).list
                                    .get(i + 1));
                }
                data.add(model2StoreGoods);
            }
        }
        return new AdaStoreGoods(context, data);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }
}
