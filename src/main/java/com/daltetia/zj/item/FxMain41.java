/*
 * Builds and binds a list row of four tappable tiles, each with an icon and a caption taken from a
 * ModelMore. getView inflates the row layout without a parent, wraps it in a holder whose
 * constructor looks up the child views, and stores the holder as the view's tag so an adapter can
 * get it back. set copies icons and titles into the tiles and keeps the model. A tap then reads
 * that tile's type and value from the model and hands them to the static router panDuan2Where,
 * which starts the matching screen.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.R;
import com.daltetia.zj.act.ActNews;
import com.daltetia.zj.act.ActQaingGou;
import com.daltetia.zj.frg.FrgEveryDayNewGoods;
import com.daltetia.zj.frg.FrgEverydayTejia;
import com.daltetia.zj.frg.FrgFxChoujiang;
import com.daltetia.zj.frg.FrgFxFanliZhuanqu;
import com.daltetia.zj.frg.FrgFxJifenshangcheng;
import com.daltetia.zj.frg.FrgFxQiangGouFram;
import com.daltetia.zj.frg.FrgFxTuijiandian;
import com.daltetia.zj.frg.FrgFxVip;
import com.daltetia.zj.frg.FrgFxYouhuiquan;
import com.daltetia.zj.frg.FrgGoodslist;
import com.daltetia.zj.frg.FrgNewsFrame;
import com.daltetia.zj.frg.FrgPtDetail;
import com.daltetia.zj.frg.FrgShopNearby;
import com.daltetia.zj.view.ModelMore;

/**
 * Extends BaseItem, which supplies the contentview and context fields used here; onClick below
 * overrides an inherited method, and the tiles register this object as their click listener.
 */
public class FxMain41 extends BaseItem {
    /**
     * Holds the model from the last set call and stays null until set runs; onClick reads it, so
     * set must run before any tile can be tapped.
     */
    public ModelMore mModelMore;

    public FxMain41(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // The parent argument is unused, and inflating with a null root is what the lint
        // suppression covers; the layout's root attributes get no parent to resolve against.
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_fx_main_4_1, null);
        FxMain41 holder = new FxMain41(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private void initView() {
        // The tag is set here as well as in getView, so a holder built straight from the
        // constructor is also reachable from its view.
        contentview.setTag(this);
        clk_mLinearLayout_1 = (LinearLayout) contentview
                .findViewById(R.id.clk_mLinearLayout_1);
        mMImageView_1 = (MImageView) contentview
                .findViewById(R.id.mMImageView_1);
        mTextView_1 = (TextView) contentview.findViewById(R.id.mTextView_1);
        clk_mLinearLayout_2 = (LinearLayout) contentview
                .findViewById(R.id.clk_mLinearLayout_2);
        mMImageView_2 = (MImageView) contentview
                .findViewById(R.id.mMImageView_2);
        mTextView_2 = (TextView) contentview.findViewById(R.id.mTextView_2);
        clk_mLinearLayout_3 = (LinearLayout) contentview
                .findViewById(R.id.clk_mLinearLayout_3);
        mMImageView_3 = (MImageView) contentview
                .findViewById(R.id.mMImageView_3);
        mTextView_3 = (TextView) contentview.findViewById(R.id.mTextView_3);
        clk_mLinearLayout_4 = (LinearLayout) contentview
                .findViewById(R.id.clk_mLinearLayout_4);
        mMImageView_4 = (MImageView) contentview
                .findViewById(R.id.mMImageView_4);
        mTextView_4 = (TextView) contentview.findViewById(R.id.mTextView_4);

        // One handler serves all four tiles, and onClick tells them apart by view id.
        clk_mLinearLayout_1.setOnClickListener(this);
        clk_mLinearLayout_2.setOnClickListener(this);
        clk_mLinearLayout_3.setOnClickListener(this);
        clk_mLinearLayout_4.setOnClickListener(this);
    }

    /**
     * Slot k takes getIconk for its image and getTitlek for its text, and the model is kept so
     * later taps route with the same data.
     */
    public void set(ModelMore mModelMore) {
        this.mModelMore = mModelMore;
        mMImageView_1.setObj(mModelMore.getIcon1());
        mMImageView_2.setObj(mModelMore.getIcon2());
        mMImageView_3.setObj(mModelMore.getIcon3());
        mMImageView_4.setObj(mModelMore.getIcon4());

        mTextView_1.setText(mModelMore.getTitle1());
        mTextView_2.setText(mModelMore.getTitle2());
        mTextView_3.setText(mModelMore.getTitle3());
        mTextView_4.setText(mModelMore.getTitle4());

    }

    /**
     * Tile fields come in groups of three for slots 1 to 4: a clickable layout, an icon and a
     * caption, each filled once in initView from the matching id.
     */
    public LinearLayout clk_mLinearLayout_1;
    public MImageView mMImageView_1;
    public TextView mTextView_1;

    public LinearLayout clk_mLinearLayout_2;
    public MImageView mMImageView_2;
    public TextView mTextView_2;

    public LinearLayout clk_mLinearLayout_3;
    public MImageView mMImageView_3;
    public TextView mTextView_3;

    public LinearLayout clk_mLinearLayout_4;
    public MImageView mMImageView_4;
    public TextView mTextView_4;


    @Override
    public void onClick(View v) {
        // Only the four tile ids are handled, and a view with any other id is ignored; for
        // example, tapping tile 3 routes with getType3 and getValue3.
        if (v.getId() == R.id.clk_mLinearLayout_1) {
            panDuan2Where(context, mModelMore.getType1(), mModelMore.getValue1());
        } else if (v.getId() == R.id.clk_mLinearLayout_2) {
            panDuan2Where(context, mModelMore.getType2(), mModelMore.getValue2());
        } else if (v.getId() == R.id.clk_mLinearLayout_3) {
            panDuan2Where(context, mModelMore.getType3(), mModelMore.getValue3());
        } else if (v.getId() == R.id.clk_mLinearLayout_4) {
            panDuan2Where(context, mModelMore.getType4(), mModelMore.getValue4());
        }
    }

    // Opens the screen that belongs to the given link type
    public static void panDuan2Where(Context context, int type, String value) {
        // Type 1 passes value as the url extra together with a fixed title. Type 2 passes it as
        // cateCode, so type 2 with value A01 opens FrgGoodslist in TitleAct with cateCode A01.
        // Types 3 to 8 and 12 to 16 ignore value and only choose the fragment and host activity.
        if (type == 1) {
            Helper.startActivity(context, FrgPtDetail.class, TitleAct.class, "url", value, "title", "详情");
        } else if (type == 2) {
            Helper.startActivity(context, FrgGoodslist.class, TitleAct.class,
                    "cateCode", value);
        } else if (type == 3) {
            Helper.startActivity(context, FrgFxJifenshangcheng.class,
                    TitleAct.class);
        } else if (type == 4) {
            Helper.startActivity(context, FrgFxChoujiang.class, TitleAct.class);
        } else if (type == 5) {
            Helper.startActivity(context, FrgFxVip.class, TitleAct.class);
        } else if (type == 6) {
            Helper.startActivity(context, FrgFxYouhuiquan.class, TitleAct.class);
        } else if (type == 7) {
            Helper.startActivity(context, FrgFxFanliZhuanqu.class,
                    TitleAct.class);
        } else if (type == 8) {
            Helper.startActivity(context, FrgFxTuijiandian.class, TitleAct.class);
        } else if (type == 12) {
            Helper.startActivity(context, FrgShopNearby.class, TitleAct.class);
        } else if (type == 13) {
            // Types 13 to 15 use ActNews as the host and type 16 uses ActQaingGou, while the types
            // above use TitleAct.
            Helper.startActivity(context, FrgNewsFrame.class, ActNews.class);
        } else if (type == 14) {
            Helper.startActivity(context, FrgEveryDayNewGoods.class,
                    ActNews.class);
        } else if (type == 15) {
            Helper.startActivity(context, FrgEverydayTejia.class, ActNews.class);
        } else if (type == 16) {
            Helper.startActivity(context, FrgFxQiangGouFram.class,
                    ActQaingGou.class);
        } else if (type == 17) {
            // Type 17 starts no screen; it passes value to Frame.HANDLES.sentAll under the name
            // FrgCxHome with code 10086. Types 0, 9 to 11 and any other number fall through with
            // no effect.
            Frame.HANDLES.sentAll("FrgCxHome", 10086, value);
        }
    }
}
