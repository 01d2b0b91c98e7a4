/*
 * Shows the frg_tuiguang_chengyuan layout as a page: create inflates it, then calls initView and
 * loaddata in that order.
 */
package com.daltetia.zj.frg;

import android.os.Bundle;

import com.daltetia.zj.R;

public class FrgTuiguangChengyuan extends BaseFrg {



    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tuiguang_chengyuan);
        initView();
        loaddata();
    }




    private void initView(){

    }


    public void loaddata(){}
}
