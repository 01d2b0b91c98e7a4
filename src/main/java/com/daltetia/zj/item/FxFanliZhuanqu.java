/*
 * Binds one rebate-zone goods row: getView inflates the row and tags it with a new holder,
 * initView finds the image and four text views, and set copies one MMiniGoods into them. The row
 * keeps no reference to the goods and attaches no click listener.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.R;

public class FxFanliZhuanqu extends BaseItem {
    public FxFanliZhuanqu(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    public MImageView mMImageView;
    public TextView mTextView_count;
    public TextView mTextView_fanli;
    public TextView mTextView_name;
    public TextView mTextView_price;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_fx_fanli_zhuanqu, null);
        BaseItem baseItem = new FxFanliZhuanqu(view);
        view.setTag(baseItem);
        return view;
    }

    private void initView() {
        contentview.setTag(this);

        mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
        mTextView_price = (TextView) contentview
                .findViewById(R.id.mTextView_price);
        mTextView_count = (TextView) contentview
                .findViewById(R.id.mTextView_count);
        mTextView_fanli = (TextView) contentview
                .findViewById(R.id.mTextView_fanli);
    }

    /**
     * Every view is overwritten on each call, so a recycled row shows nothing from its previous
     * goods.
     */
    public void set(MMiniGoods item) {
        mMImageView.setObj(item.logo);
        mTextView_name.setText(item.title);
        // Labels are built by string concatenation, e.g. price 12.5 shows as "￥ 12.5", sellCnt 30
        // as "已售  :30" and rebate 3 as "返利3元".
        mTextView_price.setText("￥ " + item.price);
        mTextView_count.setText("已售  :" + item.sellCnt);

        mTextView_fanli.setText("返利" + item.rebate + "元");

    }

}
