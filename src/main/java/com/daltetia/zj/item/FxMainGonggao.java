/*
 * Shows a row of rotating one-line notices, bound from an array of ModelGongGao. set rebuilds the
 * ViewFlipper's children, one TextView per notice title, then sets slide-up in and out animations
 * and starts automatic flipping.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.daltetia.zj.R;
import com.daltetia.zj.view.ModelGongGao;

public class FxMainGonggao extends BaseItem {

    public FxMainGonggao(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();

    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_fx_main_gonggao, null);
        FxMainGonggao holder = new FxMainGonggao(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private void initView() {
        contentview.setTag(this);
        mTextView_1 = (TextView) contentview.findViewById(R.id.mTextView_1);
        mViewFlipper = (ViewFlipper) contentview.findViewById(R.id.mViewFlipper);
    }

    public void set(ModelGongGao[] item) {

        // One single-line text per notice, rotated by the flipper; a rebind replaces the old ones
        mViewFlipper.removeAllViews();
        // item must be non-null. An empty array leaves the flipper with no children, though
        // flipping is still started.
        for (int i = 0; i < item.length; i++) {
            TextView mTextView = new TextView(context);
            mTextView.setText(item[i].getTitle());
            // Each title is held to a single line with an ellipsis at the end, so long titles do
            // not change the row height.
            mTextView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            mTextView.setSingleLine();
            mTextView.setEllipsize(TextUtils.TruncateAt.END);

            mTextView.setTextAppearance(context, R.style.text_style_xiaoxi);
            mViewFlipper.addView(mTextView);

        }
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(context,
                R.anim.push_up_in));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context,
                R.anim.push_up_out));
        // The interval is in milliseconds, so each notice shows for 6 seconds. With three notices
        // the flipper returns to the first one every 18 seconds.
        mViewFlipper.setFlipInterval(6000);
        mViewFlipper.startFlipping();
    }

    public TextView mTextView_1;
    public ViewFlipper mViewFlipper;
}
