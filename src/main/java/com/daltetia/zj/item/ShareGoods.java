/*
 * Shows a goods row with a check box for picking goods to share. It binds an MMiniGoods for
 * display and a CardShareGoods for the checked state. set copies the card's isChecked into the box
 * while the listener is detached, then attaches a listener that writes user changes back to the
 * card and messages FrgShareGoods. The card is held in a field, so the listener acts on the card
 * from the latest set call.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.Card.CardShareGoods;
import com.daltetia.zj.R;

public class ShareGoods extends BaseItem {
    public LinearLayout clklin_goods_detail;
    public MImageView iv_goods;
    public TextView tv_title, tv_new_price, tv_old_price, tv_yishou;
    public CheckBox cb_chose;
    /**
     * Card from the latest set call; OnChecked reads this field each time the box changes.
     */
    private CardShareGoods goods;
    public OnChecked oncheckListener;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;
        mView = LayoutInflater.from(context).inflate(R.layout.item_share_goods, null);
        mView.setTag(new ShareGoods(mView));
        return mView;
    }

    public ShareGoods(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        clklin_goods_detail = (LinearLayout) contentview.findViewById(R.id.clklin_goods_detail);
        cb_chose = (CheckBox) contentview.findViewById(R.id.cb_chose);
        iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_new_price = (TextView) contentview.findViewById(R.id.tv_new_price);
        tv_old_price = (TextView) contentview.findViewById(R.id.tv_old_price);
        tv_yishou = (TextView) contentview.findViewById(R.id.tv_yishou);
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Price, old price with the ￥ prefix and the strike-through set in initView, and sold count
     * are shown as in the new-goods row. The sold count becomes text by joining it to an empty
     * string.
     */
    public void set(final MMiniGoods item, CardShareGoods goods) {
        this.goods = goods;
        oncheckListener = new OnChecked();

        iv_goods.setObj(item.logo);
        tv_title.setText(item.title);
        tv_new_price.setText(item.price);
        tv_old_price.setText("￥" + item.oldPrice);
        tv_yishou.setText("" + item.sellCnt);
        cb_chose.setOnCheckedChangeListener(null);//先移除监听，避免 setChecked 触发回调
        // If the listener were still attached, this call would run checkChange on goods and
        // message FrgShareGoods for a change the user never made.
        cb_chose.setChecked(goods.isChecked);
        cb_chose.setOnCheckedChangeListener(oncheckListener);
    }

    class OnChecked implements android.widget.CompoundButton.OnCheckedChangeListener {
        public OnChecked() {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The card is updated before FrgShareGoods is sent code 1 with an empty payload.
            goods.checkChange(isChecked);
            Frame.HANDLES.sentAll("FrgShareGoods", 1, "");

        }

    }
}
