/*
 * Row holder for a store entry. getView inflates item_collect_store and tags the view, and set
 * shows the store's round logo, title and address, then makes the row open FrgStoreDetail in a
 * TitleAct host with the store id under the key "mid".
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgStoreDetail;

public class CollectStore extends BaseItem {
    public MImageView iv_logo;
    public TextView tv_store_name;
    public TextView tv_store_address;
    public RelativeLayout rel_store;

    public CollectStore(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_collect_store, null);
        CollectStore itemCollect = new CollectStore(v);
        v.setTag(itemCollect);
        return v;
    }

    private void initView() {
        contentview.setTag(this);
        iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
        tv_store_name = (TextView) contentview.findViewById(R.id.tv_store_name);
        tv_store_address = (TextView) contentview.findViewById(R.id.tv_store_address);
        rel_store = (RelativeLayout) contentview.findViewById(R.id.rel_store);
        // Circle cropping is set once here, so every logo passed to setObj later is drawn round.
        iv_logo.setCircle(true);
    }

    public void set(MStore bean) {
        iv_logo.setObj(bean.logo);
        tv_store_name.setText(bean.title);
        tv_store_address.setText(bean.address);
        // A new listener is set on each bind and replaces the old one, so a recycled row opens the
        // store it shows now.
        rel_store.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", bean.id);
            }
        });
    }


}
