/*
 * Inflates the new-goods list row, keeps its child views in a holder stored as the row's tag, and
 * fills them from an MMiniGoods through set. getView builds the row and its holder in one step.
 * set may then run again on the same holder whenever the row is reused for another item, and a tap
 * on the detail area opens that item.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

public class NewGoods extends BaseItem {
    public LinearLayout clklin_goods_detail;
    public MImageView iv_goods;
    public TextView tv_title, tv_new_price, tv_old_price, tv_yishou, tv_new;

    /**
     * The viewGroup argument is not used: the row is inflated with no parent, and the holder built
     * from it is stored as the tag so callers can get it back with getTag().
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;
        mView = LayoutInflater.from(context).inflate(R.layout.item_new_goods,
                null);
        mView.setTag(new NewGoods(mView));
        return mView;
    }

    /**
     * The view and its Context go into the BaseItem fields first because initView reads
     * contentview.
     */
    public NewGoods(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        clklin_goods_detail = (LinearLayout) contentview
                .findViewById(R.id.clklin_goods_detail);
        iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_new_price = (TextView) contentview.findViewById(R.id.tv_new_price);
        tv_old_price = (TextView) contentview.findViewById(R.id.tv_old_price);
        tv_yishou = (TextView) contentview.findViewById(R.id.tv_yishou);
        tv_new = (TextView) contentview.findViewById(R.id.tv_new);



		/*设置原价格的样式为删除线*/
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


	    /*
	     * 新品
	     * 透明度
		 */
        tv_new.getBackground().setAlpha(229);

    }

    /**
     * The old price gets a ￥ prefix while the new price is shown as received; joining sellCnt to
     * an empty string makes it a String, so the text overload of setText is used.
     */
    public void set(final MMiniGoods item) {
        iv_goods.setObj(item.logo);
        tv_title.setText(item.title);
        tv_new_price.setText(item.price);
        tv_old_price.setText("￥" + item.oldPrice);
        tv_yishou.setText("" + item.sellCnt);



        // Each call replaces the previous listener, so a reused row opens the goods it shows now,
        // passing that item's id and detailType.
        clklin_goods_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                 F.goGoodsDetail(context, item.id, item.detailType);
            }
        });
    }
}
