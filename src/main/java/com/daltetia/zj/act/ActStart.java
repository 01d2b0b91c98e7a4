/*
 * Start screen whose layout hosts a Fraloading fragment, added into mLinearLayout as soon as the
 * activity is created.
 */
package com.daltetia.zj.act;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.daltetia.zj.R;
import com.daltetia.zj.frg.Fraloading;

public class ActStart extends BaseAct {
    public LinearLayout mLinearLayout;
    @Override
    protected void create(Bundle savedInstanceState) {
        // mLinearLayout is bound before loaddata runs; loaddata shows the splash step in it.
        setContentView(R.layout.act_start);
        initView();
        loaddata();
    }
    private void initView() {
        mLinearLayout = findViewById(R.id.mLinearLayout);
    }
    public void loaddata() {
        // This uses add, not replace, so each create call adds a fresh Fraloading. commit
        // schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.mLinearLayout, new Fraloading()).commit();
    }
}
