/*
 * Builds a CardAdapter of CardShareGoods cards, one per goods item, for each successful page, and
 * exposes the ids of checked cards as one comma-separated string. getAdapter places each card both
 * in the page's list and in alldata. reload clears alldata, so GetCartIds reads every card loaded
 * since then.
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
import com.daltetia.zj.Card.CardShareGoods;

import java.util.ArrayList;
import java.util.List;

public class DfShareGoods implements DataFormat {
    int size = 1;
    /**
     * This list accumulates over every page and is cleared on reload, so checked state is read
     * from all cards of the pages loaded since.
     */
    private List<Card<?>> alldata = new ArrayList<>();
    private List<String> ids;
    private List<Card<?>> listcard;
    private CardAdapter cardAda;

    @Override
    public boolean hasNext() {
        // hasNext is true only while the last successful page delivered 10 or more goods.
        return size >= 10;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        // A nonzero error code or missing body returns null and leaves size unchanged.
        if (son.getError() == 0 && son.getBuild() != null) {
            size = ((MMiniGoodsList) son.getBuild()).list.size();
            listcard = new ArrayList<Card<?>>();
            MMiniGoodsList goodsList = (MMiniGoodsList) son
                    .getBuild();
            if (goodsList.list.size() > 0) {
                for (MMiniGoods goods : goodsList.list) {
                    CardShareGoods item = new CardShareGoods(goods);
                    // Storing the goods id on the card lets GetCartIds collect it later.
                    item.setStrGoodsId(goods.id);
                    listcard.add(item);
                    alldata.add(item);
                }
            }
            // Only this page's cards go into the adapter; cards from earlier pages stay in
            // alldata.
            cardAda = new CardAdapter(context, listcard);
            return cardAda;
        }
        return null;
    }

    /**
     * Collects the ids of checked cards from alldata in first-seen order without repeats; checked
     * ids 7, 9, 7 yield "7,9", and no checked card yields "".
     */
    public String GetCartIds() {
        ids = new ArrayList<String>();
        for (Card<?> card : alldata) {
            if (card instanceof CardShareGoods
                    && ((CardShareGoods) card).isChecked) {
                // The first id is added without a contains check; later ids are added only if not
                // yet present.
                if (ids.size() > 0) {
                    if (!ids.contains(((CardShareGoods) card)
                            .getStrGoodsId())) {
                        ids.add(((CardShareGoods) card).getStrGoodsId());
                    }
                } else {
                    ids.add(((CardShareGoods) card).getStrGoodsId());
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
     * Joins the non-empty strings with commas: ["a","","b"] gives "a,b", an empty list gives ""
     * and a null list gives null.
     */
    public static String listToString(List<String> stringList) {
        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean appended = false;
        for (String string : stringList) {
            if (!string.equals("")) {
                // The first appended string sets the flag, so commas go only between entries.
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
