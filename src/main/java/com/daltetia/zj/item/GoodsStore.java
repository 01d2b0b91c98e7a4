/*
 * Binds a store summary row from MScGoods.store: logo, name, address and a delivery-range line.
 * Tapping lin_store opens FrgStoreDetail inside TitleAct with the store id under "mid". getView
 * inflates item_goods_store and tags the view with its holder so the view can be rebound.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgStoreDetail;

public class GoodsStore extends BaseItem {
    public GoodsStore(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_store, null);
        view.setTag(new GoodsStore(view));
        return view;
    }

    private void initView() {
        this.contentview.setTag(this);
        this.tv_store_name = (TextView) this.contentview.findViewById(R.id.tv_store_name);
        this.tv_store_address = (TextView) this.contentview.findViewById(R.id.tv_store_address);
        this.tv_fanwei = (TextView) this.contentview.findViewById(R.id.tv_fanwei);
        this.iv_store_logo = (MImageView) this.contentview.findViewById(R.id.iv_store_logo);
        this.lin_store = (LinearLayout) this.contentview.findViewById(R.id.lin_store);
    }

    public MScGoods item;
    public LinearLayout lin_store;
    public TextView tv_store_name;
    public TextView tv_store_address;
    public TextView tv_fanwei;
    public MImageView iv_store_logo;

    public void set(MScGoods item){
        this.item = item;
        // When store is null, nothing in this block is written, and the views keep whatever they
        // already held.
        if (item.store != null){

            iv_store_logo.setObj(item.store.logo);
            tv_store_name.setText(item.store.title);
            tv_store_address.setText(item.store.address);
            // An exprssScope of 0 shows the 不限 text. Any other value is printed as a number
            // followed by KM, so 5 gives 配送范围：5KM之内.
            if (item.store.exprssScope == 0){
                tv_fanwei.setText("配送范围：不限");
            }else {
                tv_fanwei.setText("配送范围："+item.store.exprssScope+"KM之内");
            }
        }
        lin_store.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store is checked again at tap time, because the listener reads store from
                // the goods passed to set only when it is tapped. With no store, the tap does
                // nothing.
                if (item.store != null) {
                    Helper.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", item.store.id);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

}
