/*
 * Shows a store's members in a paged list, headed by a store card with two share rows. loaddata
 * must read mid, storeImg and storeName from the intent before gethead, because the header shows
 * the image and name and its listeners capture mid. The header is added before getUserLevel sets
 * the ApiMUserLevelList source and reloads. Later, disposeMsg fills the header's seller row from a
 * Seller message. The store share row requests a share text through getShareStore, and ShareStore
 * handles the reply.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMUserLevelList;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfTgcy;
import com.daltetia.zj.view.Headlayout;
import com.daltetia.zj.view.Seller;

public class FrgTgcy extends BaseFrg {

    private String mid;
    private String storeName;
    private String storeImg;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tgcy);
        initView();
        loaddata();
    }

    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        mid = getActivity().getIntent().getStringExtra("mid");
        storeImg = getActivity().getIntent().getStringExtra("storeImg");
        storeName = getActivity().getIntent().getStringExtra("storeName");
        // The header views are looked up here, so disposeMsg relies on this having run before a
        // 10086 message arrives.
        mMPageListView.addHeaderView(gethead());
        getUserLevel(mid);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // BaseFrg handles the message first. Only what = 10086 is handled here, and obj must then
        // be a Seller or the cast throws ClassCastException.
        super.disposeMsg(what, obj);
        switch (what) {
            // a seller was picked; show it in the header
            case 10086:
                Seller seller = (Seller) obj;
                // lin_sj is only made visible here, and nothing in this class hides it again, so
                // the latest seller replaces the previous one.
                lin_sj.setVisibility(View.VISIBLE);
                iv_touxiang.setObj(seller.getHeadImg());
                tv_name.setText(seller.getNickName());
                break;
        }
    }

    public MImageView iv_logo;
    public MImageView iv_touxiang;
    public TextView tv_name;
    public TextView tv_store_name;
    public RelativeLayout rel_store;
    public RelativeLayout rel_share_dp;
    public RelativeLayout rel_share_sp;
    public LinearLayout lin_sj;


    private View gethead() {
        // Inflated with a null parent so it can be passed to addHeaderView. The fields assigned
        // below are the ones disposeMsg updates later.
        View v = View.inflate(getContext(), R.layout.view_tgcy, null);
        iv_logo = (MImageView) v.findViewById(R.id.iv_logo);
        iv_touxiang = (MImageView) v.findViewById(R.id.iv_touxiang);
        tv_name = (TextView) v.findViewById(R.id.tv_name);
        tv_store_name = (TextView) v.findViewById(R.id.tv_store_name);
        rel_store = (RelativeLayout) v.findViewById(R.id.rel_store);
        rel_share_dp = (RelativeLayout) v.findViewById(R.id.rel_share_dp);
        rel_share_sp = (RelativeLayout) v.findViewById(R.id.rel_share_sp);
        lin_sj = (LinearLayout) v.findViewById(R.id.lin_sj);
        iv_logo.setCircle(true);
        iv_logo.setObj(storeImg);
        tv_store_name.setText(storeName);
        rel_share_dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareStore(mid);
            }
        });
        rel_share_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods share row opens FrgShareGoods with only mid. The store row, by
                // contrast, asks the server first.
                Helper.startActivity(getContext(), FrgShareGoods.class, TitleAct.class, "mid", mid);

            }
        });
        return v;
    }

    /**
     * Follows the same pattern as the other paged lists: a new ApiMUserLevelList bound to mid
     * becomes the source, and DfTgcy formats the rows before reload.
     */
    private void getUserLevel(String mid) {
        ApiMUserLevelList userLevelList = ApisFactory.getApiMUserLevelList();
        userLevelList.set(mid);
        mMPageListView.setApiUpdate(userLevelList);
        mMPageListView.setDataFormat(new DfTgcy());
        mMPageListView.reload();
    }

    private void getShareStore(String mid) {
        ApisFactory.getApiMShareStore().load(getActivity(), this, "ShareStore", mid);
    }

    public void ShareStore(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            // Sharing happens only when son.getError() is 0 and data.code is also 0. data.msg is
            // passed as the second argument to F.getShare.
            if (data.code == 0) {
                F.getShare(getContext(), data.msg, "值得逛的店铺", "");
            }
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("推广成员");

    }
}
