/*
 * Shows a paged list, lv_renwu, filled from the user store list API with DfTuiguangshang rows,
 * under a Headlayout title bar with a back button. create binds the view and loaddata starts the
 * fetch.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMUserStoreList;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfTuiguangshang;
import com.daltetia.zj.view.Headlayout;

public class FrgWodeTuiguangshang extends BaseFrg{

    public MPageListView lv_renwu;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_tuiguangshang);
        initView();
        loaddata();
    }
    private void initView(){
        lv_renwu=(MPageListView)findViewById(R.id.lv_renwu);
    }
    public void loaddata(){
        getUserStore();
    }

  private void getUserStore(){
      ApiMUserStoreList api= ApisFactory.getApiMUserStoreList();
      api.set();
      // The row format and the API are both set before reload, so the first fetch uses them.
      // Calling this again sets them anew and reloads the same list.
      lv_renwu.setDataFormat(new DfTuiguangshang());
      lv_renwu.setApiUpdate(api);
      lv_renwu.reload();
  }
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        //设置ActionBar
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("我的推广商");

    }
}
