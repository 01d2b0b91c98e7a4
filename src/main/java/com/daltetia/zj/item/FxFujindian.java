/*
 * Binds one nearby-store row: getView inflates the row and tags it with a new holder, and initView
 * finds the store's logo, title, address and distance views plus three slots of image, title and
 * price for the store's top goods. set fills them from one MStore, keeps the store, and registers
 * the holder as the row's click listener. onClick then opens the store detail page with the kept
 * store's id, so a tap before any set call has no store to read.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgStoreDetail;

public class FxFujindian extends BaseItem {
    public FxFujindian(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    public MImageView mMImageView_bottom;
    public MImageView mMImageView_logo;
    public MImageView mMImageView_right;
    public MImageView mMImageView_top;
    public TextView mTextView_info;
    public TextView mTextView_title;
    public ImageView right;
    public TextView tv_distance;
    public TextView tv_price_one;
    public TextView tv_price_three;
    public TextView tv_price_two;
    public TextView tv_title_one;
    public TextView tv_title_three;
    public TextView tv_title_two;
    /**
     * Store from the latest set call; only onClick reads it.
     */
    private MStore item;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_fx_fujindian, null);
        BaseItem baseItem = new FxFujindian(view);
        view.setTag(baseItem);
        return view;
    }

    private void initView() {
        contentview.setTag(this);

        mMImageView_logo = (MImageView) contentview
                .findViewById(R.id.mMImageView_logo);
        mTextView_title = (TextView) contentview
                .findViewById(R.id.mTextView_title);
        mTextView_info = (TextView) contentview
                .findViewById(R.id.mTextView_info);
        right = (ImageView) contentview.findViewById(R.id.right);
        mMImageView_right = (MImageView) contentview
                .findViewById(R.id.mMImageView_right);
        tv_title_one = (TextView) contentview.findViewById(R.id.tv_title_one);
        tv_price_one = (TextView) contentview.findViewById(R.id.tv_price_one);


        mMImageView_top = (MImageView) contentview
                .findViewById(R.id.mMImageView_top);
        tv_title_two = (TextView) contentview.findViewById(R.id.tv_title_two);
        tv_price_two = (TextView) contentview.findViewById(R.id.tv_price_two);

        mMImageView_bottom = (MImageView) contentview
                .findViewById(R.id.mMImageView_bottom);
        tv_title_three = (TextView) contentview
                .findViewById(R.id.tv_title_three);
        tv_price_three = (TextView) contentview
                .findViewById(R.id.tv_price_three);

        tv_distance = (TextView) contentview.findViewById(R.id.tv_distance);

    }

    public void set(MStore item) {
        this.item = item;
        // Registered on every bind with the holder itself as listener, so a recycled row's tap
        // goes to whichever store was bound last.
        contentview.setOnClickListener(this);
        mMImageView_logo.setObj(item.logo);
        mMImageView_logo.setCircle(true);
        mTextView_title.setText(item.title);
        mTextView_info.setText(item.address);
        // distance is shown as given, with no unit or formatting added here.
        tv_distance.setText(item.distance);
        // Slots fill in order: the first top goes to the right image and the "one" texts, the
        // second to the top image and "two", the third to the bottom image and "three". Slots past
        // the list are cleared first, and more than three tops show the first three.
        for (MImageView slot : new MImageView[] { mMImageView_right, mMImageView_top, mMImageView_bottom })
            slot.setObj(null);
        // Texts are emptied as well as images, so a recycled row never keeps a title or price from
        // its previous store when the new store has fewer tops.
        for (TextView slot : new TextView[] { tv_price_one, tv_price_two, tv_price_three, tv_title_one, tv_title_two, tv_title_three })
            slot.setText("");
        // Capping at 3 picks the case; e.g. with 2 tops, case 2 fills the right and top slots and
        // the bottom slot keeps its cleared values. An empty list yields 0, which matches no case,
        // so all three slots stay cleared. Each case sets all of its slots itself, since every
        // case ends in break and none falls through.
        switch (Math.min(item.tops.size(), 3)) {
            case 1:
                mMImageView_right.setObj(item.tops.get(0).img);
                // Prices get a "￥" prefix with no space, e.g. 9.9 shows as "￥9.9".
                tv_price_one.setText("￥" + item.tops.get(0).price);
                tv_title_one.setText(item.tops.get(0).title);
                break;
            case 2:
                mMImageView_right.setObj(item.tops.get(0).img);
                tv_price_one.setText("￥" + item.tops.get(0).price);
                tv_title_one.setText(item.tops.get(0).title);
                mMImageView_top.setObj(item.tops.get(1).img);
                tv_price_two.setText("￥" + item.tops.get(1).price);
                tv_title_two.setText(item.tops.get(1).title);
                break;
            case 3:
                mMImageView_right.setObj(item.tops.get(0).img);
                tv_price_one.setText("￥" + item.tops.get(0).price);
                tv_title_one.setText(item.tops.get(0).title);

                mMImageView_top.setObj(item.tops.get(1).img);
                tv_price_two.setText("￥" + item.tops.get(1).price);
                tv_title_two.setText(item.tops.get(1).title);

                mMImageView_bottom.setObj(item.tops.get(2).img);
                tv_price_three.setText("￥" + item.tops.get(2).price);
                tv_title_three.setText(item.tops.get(2).title);
                break;
        }
    }

    /** A tap on the row opens the store's page. */
    @Override
    public void onClick(View v) {
        // The store's id is passed under the "mid" key to FrgStoreDetail, hosted in TitleAct.
        Helper.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", item.id);
    }
}
