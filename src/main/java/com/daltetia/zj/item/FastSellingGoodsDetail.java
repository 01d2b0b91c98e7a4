/*
 * Shows one MScGoods as a product row with a quantity stepper. getView inflates the row and tags
 * it with a new holder, whose constructor finds the child views; set fills those views and
 * installs the plus and minus listeners. Both listeners share buyNum, showing it in tv_num and
 * copying it as text to F.KXPNum.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

public class FastSellingGoodsDetail extends BaseItem {
    public FastSellingGoodsDetail(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_fast_selling_goods_detail, null);
        convertView.setTag(new FastSellingGoodsDetail(convertView));
        return convertView;
    }

    public TextView tv_title;
    public TextView tv_now_price;
    public TextView tv_old_price;
    public TextView tv_kucun;
    public LinearLayout lin_jia;
    public TextView tv_num;
    public LinearLayout lin_jian;
    public TextView tv_detail;
    /**
     * The stepper count. It starts at 1 for each holder, and only the listeners installed by set
     * change it.
     */
    public int buyNum = 1;

    private void initView() {
        contentview.setTag(this);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_now_price = (TextView) contentview.findViewById(R.id.tv_now_price);
        tv_old_price = (TextView) contentview.findViewById(R.id.tv_old_price);
        tv_kucun = (TextView) contentview.findViewById(R.id.tv_kucun);
        lin_jia = (LinearLayout) contentview.findViewById(R.id.lin_jia);
        tv_num = (TextView) contentview.findViewById(R.id.tv_num);
        lin_jian = (LinearLayout) contentview.findViewById(R.id.lin_jian);
        tv_detail = (TextView) contentview.findViewById(R.id.tv_detail);
    }

    /**
     * Each call replaces the earlier click listeners. The new listeners capture this item, so the
     * limits always come from the goods bound most recently.
     */
    public void set(final com.daltetia.common.proto.MScGoods item) {
        // An isNew of 1 puts a badge before the title and 0 shows the title plain; any other value
        // leaves tv_title showing what it had before.
        switch (item.isNew) {
            case 1:
                Bitmap newIcon = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.fxmb_ic_new_n);
                ImageSpan imgSpan = new ImageSpan(context, newIcon);
                SpannableString spanString = new SpannableString("icon");
                // The span covers all four placeholder characters, so the bitmap is drawn in their
                // place. append then adds the title after the badge as plain text.
                spanString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_title.setText(spanString);
                tv_title.append(item.title);
                break;
            case 0:
                tv_title.setText(item.title);
                break;
            default:
                break;
        }
        tv_now_price.setText(item.price);
        tv_old_price.setText("￥" + item.oldPrice);
        tv_detail.setText(item.remark);
        tv_kucun.setText("库存：" + item.total);
        // The plus button's cap is item.total when max is 0, otherwise the smaller of total and
        // max. With total 5 and max 3, a buyNum of 3 fails the check 3 > 2 and shows the limit
        // toast. With total 2 and max 3, the stock toast shows instead.
        lin_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// With no max, the count is incremented first and rolled back if it passes stock:
            	// a buyNum of 5 with total 5 gives 6 > 5, so a toast shows and the count returns
            	// to 5.
            	if (item.max==0){
            		buyNum++;
            		if (buyNum > item.total) {
            			Helper.toast("已超库存", context);
            			buyNum--;
            		} else {
            			F.KXPNum = buyNum + "";
            			tv_num.setText(buyNum + "");
            		}
            	}else{
            		if (item.total>item.max){
            			if (buyNum > item.max-1){
            				Helper.toast("已超限购量", context);
            			}else{
            				buyNum++;
                			F.KXPNum = buyNum + "";
                			tv_num.setText(buyNum + "");
            			}
            		}else{
            			if (buyNum > item.total-1) {
            				Helper.toast("已超库存", context);
            			} else {
            				buyNum++;
            				F.KXPNum = buyNum + "";
            				tv_num.setText(buyNum + "");
            			}
            		}
            	}
            }
        });
        // The minus button decrements while the count is at least 1, so the count can reach 0.
        lin_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyNum >= 1) {
                    buyNum--;
                    F.KXPNum = buyNum + "";
                    tv_num.setText(buyNum + "");
                }
            }
        });
    }
}
