/*
 * Binds a search screen's back image, two radio buttons and a paged list; clicks on the back image
 * go to onClick, which dispatches on the view id.
 */
package com.daltetia.zj.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.zj.R;

public class FrgFxSerach extends BaseFrg {
    public ImageView clk_mImageView_left;
    public RadioGroup mRadioGroup;
    public RadioButton radioButtonA;
    public RadioButton radioButtonB;
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_serach);
        // initView runs first so that loaddata can use the bound views.
        initView();
        loaddata();
    }

    private void initView() {
        clk_mImageView_left = (ImageView) findViewById(R.id.clk_mImageView_left);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        radioButtonA = (RadioButton) findViewById(R.id.a);
        radioButtonB = (RadioButton) findViewById(R.id.b);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        // Passing this works because the class, through BaseFrg, is a View.OnClickListener, and
        // onClick here overrides that handler.
        clk_mImageView_left.setOnClickListener(this);
    }

    public void loaddata() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clk_mImageView_left:

                break;
        }
    }

}
