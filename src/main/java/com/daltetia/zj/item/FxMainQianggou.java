/*
 * Shows the rush-buy teaser row, which fetches its own data instead of being filled by set.
 * Building the holder starts a load through ApisFactory. The method MQuickShopping(Son), whose
 * name matches the string given to that load, reads the loaded MQuickShopping. It shows or hides
 * the row, starts the countdown with a label, and fills a focus image and up to four more images.
 * When the countdown view reports a stop, the same load runs again, and a tap on the row opens the
 * rush-buy screen only when titles exist.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.fx.proto.MQuickShopping;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.act.ActQaingGou;
import com.daltetia.zj.frg.FrgFxQiangGouFram;
import com.daltetia.zj.view.RushBuyCountDownTimerView;

import java.util.ArrayList;
import java.util.List;

public class FxMainQianggou extends BaseItem {

    public FxMainQianggou(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_fx_main_qianggou, null);
        FxMainQianggou holder = new FxMainQianggou(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private void initView() {
        contentview.setTag(this);
        mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
        mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
        mMImageView_1 = (MImageView) contentview
                .findViewById(R.id.mMImageView_1);
        mMImageView_2 = (MImageView) contentview
                .findViewById(R.id.mMImageView_2);

        mMImageView_4 = (MImageView) contentview
                .findViewById(R.id.mMImageView_4);
        mMImageView_5 = (MImageView) contentview
                .findViewById(R.id.mMImageView_5);
        mMImageView_6 = (MImageView) contentview
                .findViewById(R.id.mMImageView_6);
        
        mLinearLayout_xia = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_xia);
        mLinearLayout_all = (RelativeLayout) contentview.findViewById(R.id.mLinearLayout_all);
        mRushBuyCountDownTimerView = (RushBuyCountDownTimerView) contentview.findViewById(R.id.mRushBuyCountDownTimerView);

        // Reload the rush-buy data when the countdown ends
        mRushBuyCountDownTimerView.setmOnStopListener(new RushBuyCountDownTimerView.OnStopListener() {

            @Override
            public void refresh() {
                ApisFactory.getApiMQuickShopping().load(context,
                        FxMainQianggou.this, "MQuickShopping");
            }
        });
        // The first load runs from the constructor, so each new holder makes its own request. The
        // final string matches the name of the MQuickShopping(Son) method below.
        ApisFactory.getApiMQuickShopping().load(context,
                FxMainQianggou.this, "MQuickShopping");

        mLinearLayout_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mMQuickShopping stays null until a loaded result has been read, so this check
                // needs a completed load. When data exists but holds no titles, only a toast is
                // shown.
                if (mMQuickShopping.title.size() > 0) {
                    Helper.startActivity(context, FrgFxQiangGouFram.class,
                            ActQaingGou.class);
                } else {
                    F.showToast(context, "暂无抢购");
                }
            }
        });
    }

    public void MQuickShopping(Son son) {
        // Each result replaces the previous one, and the same object drives both the display here
        // and the tap check.
        mMQuickShopping = (MQuickShopping) son.getBuild();
        // An empty title list hides the whole row, countdown included.
        if (mMQuickShopping.title.size() > 0) {
            mLinearLayout_all.setVisibility(View.VISIBLE);
            // Positive seconds: time until start; negative: counting toward the end
            if (mMQuickShopping.seconds > 0) {
                mRushBuyCountDownTimerView.seckill(mMQuickShopping.seconds);
                mTextView_content.setText("距离本次抢购开始还剩");
            } else if (mMQuickShopping.seconds < 0) {
                mTextView_content.setText("距离本次抢购结束还剩");
                // minutes*60 + seconds turns the pair into remaining seconds; for example, minutes
                // 30 and seconds -600 give 1800 - 600 = 1200. When seconds is exactly 0 neither
                // branch runs, so the label and the timer keep their previous state.
                mRushBuyCountDownTimerView.seckill(mMQuickShopping.minutes
                        * 60 + mMQuickShopping.seconds);
            }


        } else {
            mLinearLayout_all.setVisibility(View.GONE);

        }
        // Only the first focus entry is used, and its img goes to the top image.
        if (mMQuickShopping.focus.size() > 0) {
            mMImageView_1.setObj(mMQuickShopping.focus.get(0).img);
            mMImageView_1.setVisibility(View.VISIBLE);
        } else {
            mMImageView_1.setVisibility(View.GONE);
        }

        data1 = new ArrayList<String>();

        // When imgs is empty, the whole lower strip of images is hidden; slots past the list stay
        // empty.
        if (mMQuickShopping.imgs.size() > 0) {
            // Images 1 to 4 go in order to slots 2, 4, 5 and 6, and anything past the fourth is
            // not shown. For example, two images fill slots 2 and 4 and set null on 5 and 6.
            mMImageView_2.setObj(mMQuickShopping.imgs.get(0));
            mMImageView_4.setObj(mMQuickShopping.imgs.size() > 1 ? mMQuickShopping.imgs.get(1) : null);
            mMImageView_5.setObj(mMQuickShopping.imgs.size() > 2 ? mMQuickShopping.imgs.get(2) : null);
            mMImageView_6.setObj(mMQuickShopping.imgs.size() > 3 ? mMQuickShopping.imgs.get(3) : null);
            mLinearLayout_xia.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout_xia.setVisibility(View.GONE);
        }
    }

    /**
     * Binding does nothing here, since the row's content comes only from its own load.
     */
    public void set(final String item) {
    }

    public MImageView mMImageView_1, mMImageView_2, mMImageView_4,
            mMImageView_5, mMImageView_6;
    public LinearLayout mLinearLayout_xia;
    public RelativeLayout mLinearLayout_all;
    public TextView mTextView_title;
    public TextView mTextView_content;
    public RushBuyCountDownTimerView mRushBuyCountDownTimerView;

    /**
     * Holds the last loaded data, which both MQuickShopping(Son) and the tap handler read.
     */
    public MQuickShopping mMQuickShopping;
    public List<String> data1 = new ArrayList<String>();
}
