/*
 * Binds a two-column row of goods from a Model2SHangPin. The first goods fills the left panel, and
 * the right panel is shown only when a second goods exists. getView inflates the row layout and
 * tags the view with a new holder, whose constructor looks up each child view once. set is then
 * called, possibly many times on a reused view, to fill texts, images and click handlers. Tapping
 * either panel opens the goods detail screen through F.goGoodsDetail with that goods' id and
 * detailType.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Model2SHangPin;

public class FxZhuantiDetail extends BaseItem {
    public MImageView mMImageView;
    public TextView mTextView_title;
    public TextView mTextView_price1;
    public TextView mTextView_kucun1;
    public TextView mTextView_jifen;
    public MImageView mMImageView_2;
    public TextView mTextView_title_2;
    public TextView mTextView_price2;
    public TextView mTextView_kucun2;
    public TextView mTextView_jifen2;
    public LinearLayout mLinearLayout_1;
    public LinearLayout mLinearLayout_2;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        // The view is inflated without a parent, so viewGroup is not used and the root's layout
        // attributes are not resolved against it.
        View v = LayoutInflater.from(context).inflate(R.layout.item_fx_vip_detail, null);
        v.setTag(new FxZhuantiDetail(v));
        return v;
    }

    public FxZhuantiDetail(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        // The tag is set again here so any view built through the constructor carries its holder,
        // and an adapter can fetch the holder back from the view.
        contentview.setTag(this);
        mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
        mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
        mTextView_jifen = (TextView) contentview.findViewById(R.id.mTextView_jifen);
        mTextView_kucun1 = (TextView) contentview.findViewById(R.id.mTextView_kucun1);
        mTextView_price1 = (TextView) contentview.findViewById(R.id.mTextView_price1);
        mMImageView_2 = (MImageView) contentview.findViewById(R.id.mMImageView_2);
        mTextView_title_2 = (TextView) contentview.findViewById(R.id.mTextView_title_2);
        mTextView_jifen2 = (TextView) contentview.findViewById(R.id.mTextView_jifen2);
        mTextView_kucun2 = (TextView) contentview.findViewById(R.id.mTextView_kucun2);
        mTextView_price2 = (TextView) contentview.findViewById(R.id.mTextView_price2);
        mLinearLayout_1 = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_1);
        mLinearLayout_2 = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_2);
    }

    /**
     * The first goods has no null check, so getmMMiniGoods1() must be non-null; only the second
     * slot may be empty.
     */
    public void set(final Model2SHangPin item) {
        //商品一
        mMImageView.setObj(item.getmMMiniGoods1().logo);
        mTextView_title.setText(item.getmMMiniGoods1().title);
        // The field named jifen gets the current price and the price1 field gets the old price,
        // which the following lines strike through; a price of 99 shows as ￥99.
        mTextView_jifen.setText("￥" + item.getmMMiniGoods1().price);
        mTextView_price1.setText("￥" + item.getmMMiniGoods1().oldPrice);
        mTextView_kucun1.setText("库存  " + item.getmMMiniGoods1().total);
        mTextView_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A new listener is attached on every call, so on a reused row a tap opens the goods bound
        // last.
        mLinearLayout_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                F.goGoodsDetail(context, item.getmMMiniGoods1().id, item.getmMMiniGoods1().detailType);

            }
        });
        //商品二
        if (item.getmMMiniGoods2() != null) {
            mLinearLayout_2.setVisibility(View.VISIBLE);
            mTextView_title_2.setText(item.getmMMiniGoods2().title);
            mTextView_jifen2.setText("￥" + item.getmMMiniGoods2().price);
            mTextView_price2.setText("￥" + item.getmMMiniGoods2().oldPrice);
            mTextView_kucun2.setText("库存  " + item.getmMMiniGoods2().total);
            mTextView_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mMImageView_2.setObj(item.getmMMiniGoods2().logo);
            mLinearLayout_2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    F.goGoodsDetail(context, item.getmMMiniGoods2().id, item.getmMMiniGoods2().detailType);
                }
            });

        } else {
            // INVISIBLE rather than GONE keeps the empty right panel's space in the layout.
            mLinearLayout_2.setVisibility(View.INVISIBLE);
        }
    }
}
