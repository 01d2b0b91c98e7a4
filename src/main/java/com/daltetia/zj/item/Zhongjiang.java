/*
 * Binds a credit-goods record row to an MCreditGoods and runs its redeem flow. set shows the
 * image, title, price and credit cost, then uses isOver and state to choose whether the redeem
 * button or a status button is visible. A redeem tap by a logged-in user loads the address list
 * into MMyAddressList. That method sends the user to DeliveryAddressAct when there is no default
 * address, and otherwise shows a confirmation dialog with it. Confirming submits the item field's
 * id with the address fields, so it uses the record from the most recent set, and MCreditExchange
 * then notifies FrgZhongjiang handlers.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

/**
 * 中奖记录item
 *
 */
public class Zhongjiang extends BaseItem {
    public Zhongjiang(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.item_zhongjiang, null);
        v.setTag(new Zhongjiang(v));
        return v;
    }

    /**
     * Record from the latest set; the dialog's confirm button submits its id.
     */
    public MCreditGoods item;

    public MImageView iv_img;
    public TextView tv_title;
    public TextView tv_price;
    public TextView tv_jifen;
    public TextView tv_time;
    public Button btn_state;
    public Button btn_duihuan;

    private void initView() {
        contentview.setTag(this);
        iv_img = (MImageView) contentview.findViewById(R.id.iv_img);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_price = (TextView) contentview.findViewById(R.id.tv_price);
        tv_jifen = (TextView) contentview.findViewById(R.id.tv_jifen);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        btn_state = (Button) contentview.findViewById(R.id.btn_state);
        btn_duihuan = (Button) contentview.findViewById(R.id.btn_duihuan);
        // 229 of 255 makes the status button's background about 90% opaque.
        btn_state.getBackground().setAlpha(229);

        // Only the redeem button is wired; the status button has no click handling.
        btn_duihuan.setOnClickListener(this);
    }

    public void set(MCreditGoods item) {
        this.item = item;
        iv_img.setObj(item.img);
        tv_title.setText(item.title);
        // Shows the price after a yuan sign, e.g. price 99 gives "￥99".
        tv_price.setText("￥" + item.price);
        tv_jifen.setText("(花费是" + item.credit + "个积分)");
        // Only isOver 0 consults state; isOver 1 shows the expired status whatever the state, and
        // values outside these cases leave the previous texts and visibility.
        switch (item.isOver) {
            case 0:  //不过期
                switch (item.state) {
                    case 0://未兑换
                        tv_time.setText("截至日期：" + item.endTime);
                        // State 0 hides the status button and shows only the redeem button, so the
                        // text set here is not visible in this state.
                        btn_state.setText("去兑换");
                        btn_duihuan.setVisibility(View.VISIBLE);
                        btn_state.setVisibility(View.GONE);
                        break;
                    case 1://兑换中
                        tv_time.setText("兑换日期：" + item.endTime);
                        btn_state.setBackgroundColor(context.getResources().getColor(R.color.G4));
                        btn_state.setText("兑换中");
                        btn_duihuan.setVisibility(View.GONE);
                        btn_state.setVisibility(View.VISIBLE);
                        break;
                    case 2://已兑换
                        tv_time.setText("兑换日期：" + item.endTime);
                        btn_state.setText("已兑换");
                        btn_state.setBackgroundColor(context.getResources().getColor(R.color.B2));
                        btn_duihuan.setVisibility(View.GONE);
                        btn_state.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 1://已过期
                tv_time.setText("过期日期：" + item.endTime);
                btn_state.setText("已过期");
                btn_state.setBackgroundColor(context.getResources().getColor(R.color.E7));
                btn_duihuan.setVisibility(View.GONE);
                btn_state.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_duihuan) {
            //兑换
            if (!F.UserId.equals("")) {
                // Reached only with a non-empty F.UserId; the address list comes back to
                // MMyAddressList by that name.
                ApisFactory.getApiMMyAddressList().load(context, this, "MMyAddressList");
            } else {
                F.showToast2Login(context);
            }
        }
    }

    /**
     * Casts son.getBuild() to MUserAddressList. An empty list opens DeliveryAddressAct so the user
     * can add an address, and nothing is redeemed.
     */
    public void MMyAddressList(Son son) {
        final MUserAddressList userAddressList = (MUserAddressList) son.getBuild();
        if (userAddressList.address.size() == 0) {
            Intent it = new Intent(context, DeliveryAddressAct.class);
            context.startActivity(it);
            return;
        }
        // flag becomes 1 when the loop finds the first address with isDefault 1, e.g. defaults [0,
        // 1, 1] select index 1. If there is none it stays 0 and the address screen opens instead.
        int flag = 0;
        MUserAddress mUserAddress = null;
        for (int i = 0; i < userAddressList.address.size(); i++) {
            if (userAddressList.address.get(i).isDefault == 1) {
                mUserAddress = userAddressList.address.get(i);
                flag = 1;
                break;
            }
        }
        switch (flag) {
            case 0:
                context.startActivity(new Intent(context, DeliveryAddressAct.class));
                break;
            case 1:
                // The chosen address is copied into finals so the confirm listener can send them
                // after this method returns.
                final String name = mUserAddress.name;
                final String phone = mUserAddress.phone;
                final String address = mUserAddress.address;

                final Dialog mdialog = new Dialog(context, R.style.MyDialog);
                mdialog.setContentView(R.layout.dialog_choose_address);
                // Touching outside does not close the dialog; the close icon, cancel and confirm
                // each dismiss it.
                mdialog.setCanceledOnTouchOutside(false);
                final TextView tv_name = (TextView) mdialog.findViewById(R.id.tv_name);
                final TextView tv_phone = (TextView) mdialog.findViewById(R.id.tv_phone);
                final TextView tv_address = (TextView) mdialog.findViewById(R.id.tv_address);

                ImageView iv_close = (ImageView) mdialog.findViewById(R.id.iv_close);
                tv_address.setText(address);
                tv_name.setText(name);
                tv_phone.setText(phone);
                TextView tv_queding = (TextView) mdialog.findViewById(R.id.tv_queding);
                TextView tv_cancel = (TextView) mdialog.findViewById(R.id.tv_cancel);
                // Confirm submits item.id with the captured name, phone and address, names
                // MCreditExchange as the callback, then closes the dialog.
                tv_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确定
                        ApisFactory.getApiMLotteryUserInfo().load(context, Zhongjiang.this, "MCreditExchange", item.id, name, phone, address);
                        mdialog.dismiss();
                    }
                });
                // Cancel opens the address screen, so the user can change addresses, rather than
                // just closing.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, DeliveryAddressAct.class));
                        mdialog.dismiss();
                    }
                });
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdialog.dismiss();
                    }
                });
                mdialog.show();
                break;
        }
    }

    /**
     * Does not read son; it relays message code 1 with an empty string to handlers registered as
     * FrgZhongjiang.
     */
    public void MCreditExchange(Son son) {
        Frame.HANDLES.sentAll("FrgZhongjiang", 1, "");
    }
}
