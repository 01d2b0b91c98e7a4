/*
 * Shows one VIP section as a paged goods list under a header describing the user's VIP level.
 * create reads the mid, img and vip extras from the launching intent, initView binds the views and
 * builds view_top, and loaddata adds the level header, wires the data format and the VIP goods API
 * filtered by mid, then reloads. initView must run before loaddata, because loaddata uses the list
 * and the view_top that initView sets up.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfFxVipDetail;
import com.daltetia.zj.item.FxVip;
import com.daltetia.zj.view.Headlayout;

public class FrgFxVipDetail extends BaseFrg {

    private View view_top;
    public MPageListView mMPageListView;
    private String mid, img, vip;
    public Headlayout head;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_vip_detail);
        mid = getActivity().getIntent().getStringExtra("mid");
        img = getActivity().getIntent().getStringExtra("img");
        vip= getActivity().getIntent().getStringExtra("vip");
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        head = (Headlayout) findViewById(R.id.head);
        head.setLeftBackground(R.drawable.bt_back_n);
        head.setGoBack(getActivity());
        head.setTitle("VIP专区");
        head.setAlpha(229);
        // Built once here and passed to DfFxVipDetail in loaddata; the list header itself comes
        // from getHead, not from this view.
        view_top = FxVip.getView(getContext(), null);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The framework action bar is hidden because the layout carries its own header view.
        actionBar.setVisibility(View.GONE);
        mHeadlayout.setTitle("VIP专区");
    }

    public void loaddata() {
        mMPageListView.addHeaderView(getHead());
        mMPageListView.setDataFormat(new DfFxVipDetail(view_top));
        mMPageListView.setApiUpdate(ApisFactory.getApiMVipGoodsList().set(mid));
        mMPageListView.reload();
    }

    /**
     * 头部通用布局
     */
    public View getHead() {
        View view = View.inflate(getContext(), R.layout.view_vip_head, null);
        MImageView mMImageView = (MImageView) view.findViewById(R.id.mMImageView);
        RelativeLayout rel_bj = (RelativeLayout) view.findViewById(R.id.rel_bj);
        TextView tv_lv = (TextView) view.findViewById(R.id.tv_lv);
        TextView tv_vip = (TextView) view.findViewById(R.id.tv_vip);
        TextView tv_miaoshu = (TextView) view.findViewById(R.id.tv_miaoshu);
        // Drawable alpha runs from 0 to 255, so 178 leaves the backdrop about 70 percent opaque.
        rel_bj.getBackground().setAlpha(178);
        mMImageView.setObj(img);
        tv_vip.setText(vip);
        // A non-empty F.UserId counts as signed in; otherwise the header shows level 0 and a
        // zero-credit line.
        if (!TextUtils.isEmpty(F.UserId)) {
            tv_lv.setText("当前等级：LV" + F.mUser.vip);
            // For example, vip 2 with nextLevelCredit 150 reads 150 credits to vip3, with both
            // numbers in red; a value of 0 or less hides the line.
            if (F.mUser.nextLevelCredit > 0) {
                tv_miaoshu.setText(Html.fromHtml("还差<font color=#fb4f39>" + F.mUser.nextLevelCredit + "</font>积分升级<font color=#fb4f39>vip" + (F.mUser.vip + 1) + "</font>"));
            } else {
                tv_miaoshu.setVisibility(View.GONE);
            }
        } else {
            tv_lv.setText("当前等级：LV" + 0);
            tv_miaoshu.setText(Html.fromHtml("还差<font color=#fb4f39>" + 0 + "</font>积分升级<font color=#fb4f39>vip" + 0 + "</font>"));
        }
        return view;
    }
}
