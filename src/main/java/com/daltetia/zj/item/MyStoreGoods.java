/*
 * Binds one goods row that has a selection checkbox. set fills the image, title, prices, sold
 * count and store name from an MMiniGoods and ties the checkbox to a CardMyStoreGoods. A user tick
 * calls the card's checkChange and then broadcasts message 1 under the name FrgMyStoreGoods
 * through Frame.HANDLES. getView creates the holder and keeps it as the view's tag.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.daltetia.zj.Card.CardMyStoreGoods;
import com.daltetia.zj.R;

public class MyStoreGoods extends BaseItem {
    public MyStoreGoods(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_store_goods, null);
        view.setTag(new MyStoreGoods(view));
        return view;
    }

    private void initView() {
        this.contentview.setTag(this);
        this.clklin_goods_detail = (LinearLayout) this.contentview.findViewById(R.id.clklin_goods_detail);
        this.cb_chose = (CheckBox) this.contentview.findViewById(R.id.cb_chose);
        this.iv_goods = (MImageView) this.contentview.findViewById(R.id.iv_goods);
        this.tv_title = (TextView) this.contentview.findViewById(R.id.tv_title);
        this.price = (LinearLayout) this.contentview.findViewById(R.id.price);
        this.tv_new_price = (TextView) this.contentview.findViewById(R.id.tv_new_price);
        this.tv_old_price = (TextView) this.contentview.findViewById(R.id.tv_old_price);
        this.bottom = (LinearLayout) this.contentview.findViewById(R.id.bottom);
        this.tv_yishou = (TextView) this.contentview.findViewById(R.id.tv_yishou);
        this.tv_storename = (TextView) this.contentview.findViewById(R.id.tv_storename);
        this.clklin_goods_detail.setOnClickListener(this);
    }

    /**
     * Card from the latest set call. OnChecked reads this field when the box changes, so it always
     * updates the card currently shown in the row.
     */
    private CardMyStoreGoods goods;
    public OnChecked oncheckListener;
    public LinearLayout clklin_goods_detail;
    public CheckBox cb_chose;
    public MImageView iv_goods;
    public TextView tv_title;
    public LinearLayout price;
    public TextView tv_new_price;
    public TextView tv_old_price;
    public LinearLayout bottom;
    public TextView tv_yishou, tv_storename;

    public void set(MMiniGoods item, CardMyStoreGoods goods) {
        this.goods = goods;
        // A new listener is made on each bind. It holds no state of its own and reaches the card
        // through the outer goods field.
        oncheckListener = new OnChecked();

        iv_goods.setObj(item.logo);
        tv_title.setText(item.title);
        tv_new_price.setText(item.price);
        tv_old_price.setText("￥" + item.oldPrice);
        // sellCnt is concatenated with "" so that setText receives a string. An int passed to
        // setText would be treated as a resource id.
        tv_yishou.setText("" + item.sellCnt);
        tv_storename.setText(item.storeName);

        // The listener is detached before setChecked, so restoring the saved state on a reused row
        // fires neither checkChange nor the broadcast. It is then attached again for user taps.
        cb_chose.setOnCheckedChangeListener(null);
        cb_chose.setChecked(goods.isChecked);
        cb_chose.setOnCheckedChangeListener(oncheckListener);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clklin_goods_detail:

                break;

            default:
                break;
        }
    }

    class OnChecked implements CompoundButton.OnCheckedChangeListener {

        public OnChecked() {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The card's checkChange runs before the broadcast goes out.
            goods.checkChange(isChecked);
            Frame.HANDLES.sentAll("FrgMyStoreGoods", 1, "");
        }
    }
}
