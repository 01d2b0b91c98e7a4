/*
 * Binds a coupon row to an MCoupon and handles claiming it. set tints the image with styleParam,
 * spells the face value as digit images built by Num, and fills the validity, stock, price label
 * and limit text. It also attaches a click listener that captures the given coupon. The listener
 * requires a non-empty F.UserId and otherwise prompts login; it calls the get-ticket API naming
 * GetTicket as the callback for exchangeType 1 and 2, or PlaceOrder for type 3. PlaceOrder reads
 * the item field, so it uses the coupon from the latest set call.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MRet;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.act.ActPayticket;

/**
 * 优惠券Item
 *
 */
public class Youhuiquan extends BaseItem {

    public Youhuiquan(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    /**
     * Inflates item_youhuiquan without a parent and stores the new holder as the view's tag for
     * later lookup.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.item_youhuiquan, null);
        v.setTag(new Youhuiquan(v));
        return v;
    }

    /**
     * Coupon from the latest set; PlaceOrder reads exchangeValue from it when the order result
     * arrives.
     */
    public MCoupon item;

    public TextView tv_state;
    public MImageView mMImageView_1;
    public LinearLayout lin_num;
    public TextView tv_yuan;
    public TextView tv_duihuan;
    public TextView tv_title;
    public TextView tv_tishi;
    public TextView tv_time;
    public TextView tv_kucun;
    public RelativeLayout rel_duihuan;

    private void initView() {
        contentview.setTag(this);
        tv_state = (TextView) contentview.findViewById(R.id.tv_state);
        mMImageView_1 = (MImageView) contentview.findViewById(R.id.mMImageView_1);
        lin_num = (LinearLayout) contentview.findViewById(R.id.lin_num);
        tv_yuan = (TextView) contentview.findViewById(R.id.tv_yuan);
        tv_duihuan = (TextView) contentview.findViewById(R.id.tv_duihuan);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_tishi = (TextView) contentview.findViewById(R.id.tv_tishi);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        tv_kucun = (TextView) contentview.findViewById(R.id.tv_kucun);
        rel_duihuan = (RelativeLayout) contentview.findViewById(R.id.rel_duihuan);

    }

    public void set(final MCoupon item) {
        this.item = item;
        // styleParam must be a colour string Color.parseColor accepts, such as "#FF6600"; anything
        // else makes it throw IllegalArgumentException before the rest of the row is filled.
        mMImageView_1.setTocolor(Color.parseColor(item.styleParam));
        // set can run again on the same row, so earlier digit images are removed first; without
        // this each call would append another copy of the value.
        lin_num.removeAllViews();
        // Adds one image per character of value, e.g. "50" adds the 5 image then the 0 image; a
        // character outside 0-9 gets an ImageView with no background.
        for (int i = 0; i < item.value.length(); i++) {
            lin_num.addView(Num(item.value.charAt(i) + ""));
        }
        tv_time.setText("使用时间：" + item.beginTime + "至" + item.endTime);
        tv_kucun.setText("库存：" + item.total);
        // exchangeType picks the badge, button text and title: 1 is free with a minimum-spend
        // title from full, 2 costs exchangeValue points, and 3 costs exchangeValue yuan. Other
        // values keep the previous texts.
        switch (item.exchangeType) {
            case 1:
                tv_state.setText("免费");
                tv_state.setBackgroundResource(R.drawable.fxmb_graymianfei_n);
                tv_state.setTextColor(context.getResources().getColor(R.color.E2));
                tv_duihuan.setText("立即领取");
                tv_title.setText("满" + item.full + "元可以使用");
                break;
            case 2:
                tv_state.setText("积分");
                tv_state.setBackgroundResource(R.drawable.fxmb_bj_redjifen_n);
                tv_state.setTextColor(context.getResources().getColor(R.color.E1));
                tv_duihuan.setText("立即兑换");
                tv_title.setText(item.exchangeValue + "积分兑换" + item.value + "元优惠券");
                break;
            case 3:
                tv_state.setText("商品");
                tv_state.setBackgroundResource(R.drawable.fxmb_ic_blueshangpin_n);
                tv_state.setTextColor(context.getResources().getColor(R.color.E1));
                tv_duihuan.setText("立即购买");
                tv_title.setText(item.exchangeValue + "元购买" + item.value + "元优惠券");
                break;
        }

        // flag values outside 1 to 3 leave tv_tishi with its previous text.
        switch (item.flag) {
            case 1:
                //账号限兑1张
                tv_tishi.setText("账号限兑1张");
                break;
            case 2:
                //每日限兑1张
                tv_tishi.setText("每日限兑1张");
                break;
            case 3:
                //用完可再领
                tv_tishi.setText("用完可再领");
                break;
        }

        // A new listener is attached on every set, so taps always act on the coupon passed most
        // recently.
        rel_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!F.isEmpty(F.UserId)) {
                    // All three types use the same API and coupon id; only the callback name
                    // differs, which sends type 3 results to PlaceOrder instead of GetTicket.
                    switch (item.exchangeType) {
                        case 1:// 免费领取
                            ApisFactory.getApiMGetTicket().load(context, Youhuiquan.this, "GetTicket", item.id);
                            break;
                        case 2:// 积分兑换
                            ApisFactory.getApiMGetTicket().load(context, Youhuiquan.this, "GetTicket", item.id);
                            break;
                        case 3:// 支付兑换
                            ApisFactory.getApiMGetTicket().load(context, Youhuiquan.this, "PlaceOrder", item.id);
                            break;
                    }
                } else {
                    F.showToast2Login(context);
                }
            }
        });
    }

    /**
     * 免费领取和积分兑换调用的方法
     */
    public void GetTicket(MRet ret, Son son) {
        // Only a non-null ret with error code 0 shows the success toast; every other result is
        // silently ignored.
        if (ret != null) {
            if (son.getError() == 0) {
                Helper.toast("领取成功", context);
                return;
            }
        }
    }

    /**
     * 支付兑换调用的方法
     */
    public void PlaceOrder(MRet ret, Son son) {
        // On success, ret.msg is passed as the "id" extra to the payment screen, with the
        // coupon's exchangeValue as the "price" string.
        if (ret != null) {
            if (son.getError() == 0) {
                Intent it = new Intent();
                it.setClass(context, ActPayticket.class);
                it.putExtra("id", ret.msg);
                it.putExtra("price", item.exchangeValue + "");
                context.startActivity(it);
            }
        }
    }


    /**
     * 创建数字图片，生成优惠券的对应数字
     */
    public View Num(String num) {
        // Compares the whole string, so only the single characters "0" to "9" get a digit
        // drawable; any other input returns a bare ImageView.
        ImageView iv = new ImageView(context);
        if (num.equals("0")) {
            iv.setBackgroundResource(R.drawable.fxmb_font_0_n);
        } else if (num.equals("1")) {
            iv.setBackgroundResource(R.drawable.fxmb_font_1_n);
        } else if (num.equals("2")) {
            iv.setBackgroundResource(R.drawable.fxmb_font_2_n);
        } else if (num.equals("3")) {
            iv.setBackgroundResource(R.drawable.fxmb_font_3_n);
        } else if (num.equals("4")) {
            iv.setBackgroundResource(R.drawable.fxmb_font_4_n);
        } else if (num.equals("5")) {
            iv.setBackgroundResource(R.drawable.fxmb_font_5_n);
        } else if (num.equals("6")) {
            iv.setBackgroundResource(R.drawable.fxmb_font_6_n);
        } else if (num.equals("7")) {
            iv.setBackgroundResource(R.drawable.fxmb_font_7_n);
        } else if (num.equals("8")) {
            iv.setBackgroundResource(R.drawable.fxmb_font_8_n);
        } else if (num.equals("9")) {
            iv.setBackgroundResource(R.drawable.fxmb_font_9_n);
        }
        return iv;
    }
}
