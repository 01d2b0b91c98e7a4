/*
 * Inflates a store search-result row, fills the store's logo, title, address and remark from an
 * MStore, and opens the store detail screen when the row is tapped. The holder lives in the row's
 * tag, and set can rebind it to another store as the row is reused.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgStoreDetail;

public class SearchStore extends BaseItem {
    public MImageView mMImageView;// 店铺背景
    public TextView tv_title, tv_address, tv_remark;// 店铺名称，地址，类型
    public LinearLayout lin_detail;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;
        mView = LayoutInflater.from(context).inflate(R.layout.item_search_store, null);
        mView.setTag(new SearchStore(mView));
        return mView;
    }

    public SearchStore(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        lin_detail = (LinearLayout) contentview.findViewById(R.id.lin_detail);
        mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_address = (TextView) contentview.findViewById(R.id.tv_address);
        tv_remark = (TextView) contentview.findViewById(R.id.tv_remark);

    }

    /**
     * All four views are overwritten on each call, so no text or image from a previous store
     * remains.
     */
    public void set(final MStore item) {
        mMImageView.setObj(item.logo);
        tv_title.setText(item.title);
        tv_address.setText(item.address);
        tv_remark.setText(item.remark);

        // The listener is replaced on each bind and captures this item, so FrgStoreDetail opens in
        // TitleAct with the current store's id under the key "mid".
        lin_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", item.id);
            }
        });
    }

}
