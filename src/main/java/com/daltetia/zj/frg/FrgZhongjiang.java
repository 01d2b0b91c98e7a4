/*
 * Shows a paged list filled from the user lottery list API and formatted by DfZhongjiang. create
 * wires the list and loads it, and message code 1 to disposeMsg reloads it from a fresh API
 * object.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMUserLotteryList;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfZhongjiang;

public class FrgZhongjiang extends BaseFrg {
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_zhongjiang);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // Any other code is left to the base handler only.
            case 1:
                loaddata();
                break;
        }
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        ApiMUserLotteryList userLotteryList = ApisFactory.getApiMUserLotteryList();
        userLotteryList.set();
        mMPageListView.setDataFormat(new DfZhongjiang());
        mMPageListView.setApiUpdate(userLotteryList);
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // super runs first, and the inherited mHeadlayout is used only after it.
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("中奖纪录");
    }
}
