/*
 * Fills the goods detail header from an MScGoods: a title with an optional new-goods icon, the
 * current price, a struck-through old price, the sold count, a share or rebate line and a row of
 * tag views. initView looks up the views and sets the strike-through once. set may run again on
 * the same view, so it clears the tag container before rebuilding it. Each tag view comes from
 * Tag, which inflates item_tag and fills it with the tag's image and title.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.MScSnSon;
import com.daltetia.zj.R;
import com.daltetia.shoppingcar.widget.FixGridLayout;

public class GoodsDetail extends BaseItem {
    public TextView tv_title;
    public TextView tv_now_price;
    public TextView tv_old_price;
    public TextView tv_yishou;
    public TextView tv_shouyi;
    public FixGridLayout fgl_tag;
    public LinearLayout lin_fenxiang;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods_detail, null);
        v.setTag(new GoodsDetail(v));
        return v;
    }

    public GoodsDetail(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_now_price = (TextView) contentview.findViewById(R.id.tv_now_price);
        tv_old_price = (TextView) contentview.findViewById(R.id.tv_old_price);
        tv_yishou = (TextView) contentview.findViewById(R.id.tv_yishou);
        tv_shouyi = (TextView) contentview.findViewById(R.id.tv_shouyi);
        fgl_tag = (FixGridLayout) contentview.findViewById(R.id.fgl_tag);
        lin_fenxiang = (LinearLayout) contentview.findViewById(R.id.lin_fenxiang);
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void set(MScGoods item) {
        // Only isNew values 0 and 1 write the title; any other value leaves tv_title with its
        // previous text.
        switch (item.isNew) {
            case 0:
                tv_title.setText(item.title);
                break;
            case 1:
                Bitmap newIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fxmb_ic_new_n);
                ImageSpan imgSpan = new ImageSpan(context, newIcon);
                // The image span covers the four placeholder characters of "icon", so the icon
                // shows in their place and the title is appended after it.
                SpannableString spanString = new SpannableString("icon");
                spanString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_title.setText(spanString);
                tv_title.append(item.title);
                break;
        }
        tv_now_price.setText(item.price);
        tv_old_price.setText("￥" + item.oldPrice);
        // The line is hidden when rebate and shareRate are both empty, or when rebate parses to
        // zero, such as "0.00". A rebate of "5" with no shareRate gives "返利：￥5". Otherwise both
        // values are shown, so shareRate "10" with an empty rebate gives "最高分享收益：10%，￥". A
        // non-empty rebate that is not a number makes parseDouble throw NumberFormatException.
        if ((TextUtils.isEmpty(item.rebate) && TextUtils.isEmpty(item.shareRate))
                || (!TextUtils.isEmpty(item.rebate) && Double.parseDouble(item.rebate) == 0)) {
            lin_fenxiang.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.rebate) && TextUtils.isEmpty(item.shareRate)) {
            lin_fenxiang.setVisibility(View.VISIBLE);
            tv_shouyi.setText("返利：￥" + item.rebate);
        } else {
            lin_fenxiang.setVisibility(View.VISIBLE);
            tv_shouyi.setText("最高分享收益：" + item.shareRate + "%，￥" + item.rebate);
        }
        // Appending an empty string turns sellCnt into text, so setText shows it as written.
        tv_yishou.setText(item.sellCnt + "");
        fgl_tag.removeAllViews();
        for (int i = 0; i < item.tag.size(); i++) {
            fgl_tag.addView(Tag(item.tag.get(i)));
        }

    }

    public View Tag(MScSnSon snSon) {
        final View view = View.inflate(context, R.layout.item_tag, null);
        MImageView iv_tag = (MImageView) view.findViewById(R.id.iv_tag);
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        iv_tag.setObj(snSon.img);
        tv_tag.setText(snSon.title);
        return view;
    }
}
