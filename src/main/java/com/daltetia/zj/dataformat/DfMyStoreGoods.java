/*
 * Builds a CardAdapter of CardMyStoreGoods cards, one per goods item, for each successfully loaded
 * page, and lets the caller gather the ids of checked cards as one comma-separated string.
 * getAdapter adds every card both to the page's own list and to alldata. reload empties alldata,
 * so GetCartIds covers the pages loaded since the last reload.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.zj.Card.CardMyStoreGoods;

import java.util.ArrayList;
import java.util.List;

public class DfMyStoreGoods implements DataFormat {
    int size = 1;
    /**
     * This list grows with each page and is cleared on reload, so GetCartIds sees cards from all
     * loaded pages.
     */
    private List<Card<?>> alldata = new ArrayList<>();
    private List<String> ids;
    private List<Card<?>> listcard;
    private CardAdapter cardAda;

    @Override
    public boolean hasNext() {
        // More pages are assumed only when the last successful page had at least 10 goods.
        return size >= 10;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        // Only a response with error code 0 and a body yields an adapter; otherwise null is
        // returned and size keeps its earlier value.
        if (son.getError() == 0 && son.getBuild() != null) {
            size = ((MMiniGoodsList) son.getBuild()).list.size();
            listcard = new ArrayList<Card<?>>();
            MMiniGoodsList goodsList = (MMiniGoodsList) son
                    .getBuild();
            if (goodsList.list.size() > 0) {
                for (MMiniGoods goods : goodsList.list) {
                    CardMyStoreGoods item = new CardMyStoreGoods(goods);
                    // The card carries the goods id that GetCartIds later collects.
                    item.setStrGoodsId(goods.id);
                    listcard.add(item);
                    alldata.add(item);
                }
            }
            // The adapter receives this page's cards alone, while alldata keeps those of earlier
            // pages as well.
            cardAda = new CardAdapter(context, listcard);
            return cardAda;
        }
        return null;
    }

    /**
     * Returns checked card ids in first-seen order with duplicates dropped; checked cards with ids
     * a, b, a give "a,b", and nothing checked gives the empty string.
     */
    public String GetCartIds() {
        ids = new ArrayList<String>();
        for (Card<?> card : alldata) {
            if (card instanceof CardMyStoreGoods
                    && ((CardMyStoreGoods) card).isChecked) {
                // The empty-list branch adds without a lookup; both paths keep each id once.
                if (ids.size() > 0) {
                    if (!ids.contains(((CardMyStoreGoods) card)
                            .getStrGoodsId())) {
                        ids.add(((CardMyStoreGoods) card).getStrGoodsId());
                    }
                } else {
                    ids.add(((CardMyStoreGoods) card).getStrGoodsId());
                }

            }
        }
        return listToString(ids);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {
        alldata.clear();
    }

    /**
     * Joins non-empty strings with commas, skipping empty ones: ["1","","3"] becomes "1,3"; a null
     * list gives null and an empty list gives "".
     */
    public static String listToString(List<String> stringList) {
        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean appended = false;
        for (String string : stringList) {
            if (!string.equals("")) {
                // The flag puts a comma before every appended string except the first, so no
                // leading or trailing comma appears.
                if (appended) {
                    result.append(",");
                } else {
                    appended = true;
                }
                result.append(string);
            }

        }
        return result.toString();
    }
}
