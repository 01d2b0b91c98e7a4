package com.daltetia.zj.act;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.daltetia.zj.R;

public class ActStart extends BaseAct {
    public LinearLayout mLinearLayout;
    @Override
    protected void create(Bundle savedInstanceState) {
        // mLinearLayout is bound before loaddata runs, and loaddata has an empty body.
        setContentView(R.layout.act_start);
        initView();
        loaddata();
    }
    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
    }
    public void loaddata() {
    	
    }
}
