/*
 * Passes each MMoneyList page's list straight to an AdaTuiguangshouyi adapter. On page 1 it also
 * broadcasts the response's money value to FrgTuiguangshouyi handlers with code 10086.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MMoneyList;
import com.daltetia.zj.ada.AdaTuiguangshouyi;

public class DfTuiguangshouyi implements DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        // A page of 10 or more entries makes hasNext true, so a shorter page ends paging.
        return size >= 10;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {

        if (page == 1) {
            Frame.HANDLES.sentAll("FrgTuiguangshouyi", 10086,
                    ((MMoneyList) son.getBuild()).money);
        }
        // The recorded size is what hasNext checks on the next call.
        size = ((MMoneyList) son.getBuild()).list.size();
        return new AdaTuiguangshouyi(context,
                ((MMoneyList) son.getBuild()).list);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }
}
