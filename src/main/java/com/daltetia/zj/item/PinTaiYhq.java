/*
 * Inflates a coupon row and fills it from an MCoupon: a validity line built from the begin and end
 * times, an image tint parsed from styleParam, and the value drawn as one image per character. set
 * rebuilds the digit strip on each call, passing every character of value to Num in order.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.zj.R;

public class PinTaiYhq extends BaseItem {
    public MImageView mMImageView_1;
    public TextView tv_time;
    public LinearLayout lin_num;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;
        mView = LayoutInflater.from(context).inflate(R.layout.item_fx_pintai_yhq, null);
        mView.setTag(new PinTaiYhq(mView));
        return mView;
    }

    public PinTaiYhq(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mMImageView_1 = (MImageView) contentview.findViewById(R.id.mMImageView_1);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        lin_num = (LinearLayout) contentview.findViewById(R.id.lin_num);
    }

    public void set(MCoupon item) {

        tv_time.setText("有效期：" + item.beginTime + "-" + item.endTime);
        // Color.parseColor throws IllegalArgumentException when styleParam is not a colour string
        // it can parse, so set stops here and the digits are not rebuilt.
        mMImageView_1.setTocolor(Color.parseColor(item.styleParam));
        // Old digit views are cleared first; without this a reused row would add the new value
        // after the old one. Example: value "50" leaves two children, the 5 image and then the 0
        // image.
        lin_num.removeAllViews();
        for (int i = 0; i < item.value.length(); i++) {
            lin_num.addView(Num("" + item.value.charAt(i)));
        }

    }

    /**
     * Maps one character, passed as a String, to a new ImageView whose background is that digit's
     * drawable. Any other string, such as "." or "", yields an ImageView with no background.
     */
    public View Num(String num) {
        ImageView view = new ImageView(context);
        if (num.equals("0")) {
            view.setBackgroundResource(R.drawable.fxmb_font_0_n);
        } else if (num.equals("1")) {
            view.setBackgroundResource(R.drawable.fxmb_font_1_n);
        } else if (num.equals("2")) {
            view.setBackgroundResource(R.drawable.fxmb_font_2_n);
        } else if (num.equals("3")) {
            view.setBackgroundResource(R.drawable.fxmb_font_3_n);
        } else if (num.equals("4")) {
            view.setBackgroundResource(R.drawable.fxmb_font_4_n);
        } else if (num.equals("5")) {
            view.setBackgroundResource(R.drawable.fxmb_font_5_n);
        } else if (num.equals("6")) {
            view.setBackgroundResource(R.drawable.fxmb_font_6_n);
        } else if (num.equals("7")) {
            view.setBackgroundResource(R.drawable.fxmb_font_7_n);
        } else if (num.equals("8")) {
            view.setBackgroundResource(R.drawable.fxmb_font_8_n);
        } else if (num.equals("9")) {
            view.setBackgroundResource(R.drawable.fxmb_font_9_n);
        }
        return view;
    }
}
