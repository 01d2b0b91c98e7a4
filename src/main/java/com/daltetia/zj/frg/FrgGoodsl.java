/*
 * Binds a paged list view and a bottom bar with cart, contact, add and buy views from frg_goodsl,
 * and routes clicks on cart, add and buy to this fragment's onClick. loaddata has an empty body
 * and every onClick branch is empty, so neither loading nor clicking changes anything; lin_lianxi
 * and rel_bottom get no listener.
 */
package com.daltetia.zj.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.zj.R;

public class FrgGoodsl extends BaseFrg {

    public MPageListView mMPageListView;
    public RelativeLayout rel_bottom;
    public LinearLayout clklin_gouwuche;
    public TextView tv_num;
    public LinearLayout lin_lianxi;
    public Button btn_add;
    public Button btn_buy;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goodsl);
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        rel_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);
        clklin_gouwuche = (LinearLayout) findViewById(R.id.clklin_gouwuche);
        tv_num = (TextView)findViewById(R.id.tv_num);
        lin_lianxi = (LinearLayout) findViewById(R.id.lin_lianxi);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_buy = (Button) findViewById(R.id.btn_buy);
        clklin_gouwuche.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
    }

    public void loaddata() {

    }

    @Override
    public void onClick(View v) {
        // Branches are chosen by view id and match the three views registered in initView.
        if (v.getId() == R.id.clklin_gouwuche) {

        } else if (v.getId() == R.id.btn_add) {

        } else if (v.getId() == R.id.btn_buy) {

        }
    }
}
