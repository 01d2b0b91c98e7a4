/*
 * Lays out an MSellerList page as AdaTgcy rows of up to four sellers each. On page 1 it also
 * copies the response's superior seller, when present, into a Seller object and broadcasts it to
 * FrgTgcy handlers with code 10086. The size field holds the last page's list length for hasNext.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MSeller;
import com.daltetia.fx.proto.MSellerList;
import com.daltetia.zj.ada.AdaTgcy;
import com.daltetia.zj.view.Model4XiaJi;
import com.daltetia.zj.view.Seller;

import java.util.ArrayList;
import java.util.List;

public class DfTgcy implements DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        // More pages are expected only when the last page returned 10 or more sellers.
        return size >= 10;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {

        // The superior is sent only with the first page, and nothing is sent when it is null.
        if (page == 1) {
            MSeller seller = ((MSellerList) son.getBuild()).superior;
            if (seller != null) {
                Seller superior = new Seller();
                superior.setId(seller.id);
                superior.setHeadImg(seller.headImg);
                superior.setNickName(seller.nickName);
                Frame.HANDLES.sentAll("FrgTgcy", 10086, superior);
            }
        }
        size = ((MSellerList) son.getBuild()).list.size();
        List<Model4XiaJi> data = new ArrayList<>();
        for (int i = 0; i < ((MSellerList) son.getBuild()).list.size(); i++) {
            // Each index divisible by 4 starts a row. With 6 sellers, row 1 holds sellers 0 to 3,
            // and row 2 holds 4 and 5 through the size > i + 1 branch, leaving its third and
            // fourth slots unset.
            if (i % 4 == 0) {
                Model4XiaJi model4XiaJi = new Model4XiaJi();
                model4XiaJi.setmSeller1(((MSellerList) son.getBuild()).list
                        .get(i));
                // Branches are tested from most to fewest remaining sellers, so exactly min(4,
                // size - i) slots are filled.
                if (((MSellerList) son.getBuild()).list.size() > i + 3) {
                    model4XiaJi.setmSeller2(((MSellerList) son.getBuild()).list
                            .get(i + 1));
                    model4XiaJi.setmSeller3(((MSellerList) son.getBuild()).list
                            .get(i + 2));
                    model4XiaJi.setmSeller4(((MSellerList) son.getBuild()).list
                            .get(i + 3));
                } else if (((MSellerList) son.getBuild()).list.size() > i + 2) {
                    model4XiaJi.setmSeller2(((MSellerList) son.getBuild()).list
                            .get(i + 1));
                    model4XiaJi.setmSeller3(((MSellerList) son.getBuild()).list
                            .get(i + 2));
                } else if (((MSellerList) son.getBuild()).list.size() > i + 1) {
                    model4XiaJi.setmSeller2(((MSellerList) son.getBuild()).list
                            .get(i + 1));
                }
                data.add(model4XiaJi);
            }
        }
        return new AdaTgcy(context, data);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }

}
