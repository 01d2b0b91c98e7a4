/*
 * Shows VIP activities in a paged list loaded from the VIP activity list API and rendered by
 * DfFxVip, with a back button in the layout and a header added to the action bar.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfFxVip;
import com.daltetia.zj.view.Headlayout;

public class FrgFxVip extends BaseFrg {
    public MPageListView mMPageListView;
    public LinearLayout mLinearLayout_back;
    public ImageButton btn_left;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_vip);
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        btn_left = (ImageButton) findViewById(R.id.btn_left);
        // The layout's left button ends the hosting activity rather than popping a fragment.
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    public void loaddata() {
        // Format, then API, then reload: the reload fetches the first page, and DfFxVip turns it
        // into rows.
        mMPageListView.setDataFormat(new DfFxVip());
        mMPageListView.setApiUpdate(ApisFactory.getApiMVipActList().set());
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The header is added to the framework action bar, which this screen does not hide, so
        // both it and the layout's back button are present.
        Headlayout mHeadlayout = new Headlayout(getContext());
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("VIP专区");
        actionBar.addView(mHeadlayout);
    }

}
