/*
 * Shows up to two exchangeable points goods from a Model2ChouJiang, each as a card that opens its
 * detail page and a button that starts an exchange. For a logged-in user the button stores the
 * good's id in GoodsId and loads the address list, whose reply reaches MMyAddressList; that either
 * opens the address screen or shows a dialog with the default address. Confirming sends the
 * exchange request, handled by MCreditExchange, which reloads the user so UserInfo can store it
 * and notify other screens. Every click reads item, so set must run before any tap.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgFxDuihuanDetail;
import com.daltetia.zj.view.Model2ChouJiang;

public class FxJifenshangcheng extends BaseItem {
    public MImageView mMImageView;
    public MImageView mMImageView_2;
    public TextView mTextView_jifen1;
    /**
     * Id of the good whose exchange button was tapped last; it stays empty until such a tap and is
     * read only when the dialog's confirm button sends the exchange.
     */
    private String GoodsId = "";
    public TextView mTextView_jifen2;
    public TextView mTextView_kucun;
    public TextView mTextView_kucun2;
    public TextView mTextView_price;
    public TextView mTextView_price2;
    public TextView mTextView_title;
    public TextView mTextView_title_2;
    public LinearLayout mLinearLayout_1, mLinearLayout_2;
    public TextView clk_mTextView_chou;
    public TextView clk_mTextView_chou_2;

    public FxJifenshangcheng(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_fx_jifenshangcheng, null);
        BaseItem baseItem = new FxJifenshangcheng(view);
        view.setTag(baseItem);
        return view;
    }

    private void initView() {
        contentview.setTag(this);

        mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
        mTextView_title = (TextView) contentview
                .findViewById(R.id.mTextView_title);
        mLinearLayout_1 = (LinearLayout) contentview
                .findViewById(R.id.mLinearLayout_1);
        mLinearLayout_2 = (LinearLayout) contentview
                .findViewById(R.id.mLinearLayout_2);
        mTextView_jifen1 = (TextView) contentview
                .findViewById(R.id.mTextView_jifen1);
        mTextView_kucun = (TextView) contentview
                .findViewById(R.id.mTextView_kucun);
        mTextView_kucun2 = (TextView) contentview
                .findViewById(R.id.mTextView_kucun2);
        mTextView_price = (TextView) contentview
                .findViewById(R.id.mTextView_price);
        mTextView_price2 = (TextView) contentview
                .findViewById(R.id.mTextView_price2);

        clk_mTextView_chou = (TextView) contentview
                .findViewById(R.id.clk_mTextView_chou);

        mMImageView_2 = (MImageView) contentview
                .findViewById(R.id.mMImageView_2);
        mTextView_title_2 = (TextView) contentview
                .findViewById(R.id.mTextView_title_2);
        mTextView_jifen2 = (TextView) contentview
                .findViewById(R.id.mTextView_jifen2);
        clk_mTextView_chou_2 = (TextView) contentview
                .findViewById(R.id.clk_mTextView_chou_2);

        clk_mTextView_chou.setOnClickListener(this);
        clk_mTextView_chou_2.setOnClickListener(this);
        mLinearLayout_1.setOnClickListener(this);
        mLinearLayout_2.setOnClickListener(this);
    }

    /**
     * Pair of goods from the latest set call; the first is read unconditionally, the second may be
     * null.
     */
    public Model2ChouJiang item;

    public void set(Model2ChouJiang item) {
        this.item = item;
        // The first good is read without a null check, while the second is checked below.
        mMImageView.setObj(item.getmMCreditGoods1().img);
        mTextView_title.setText(item.getmMCreditGoods1().title);
        mTextView_jifen1.setText(item.getmMCreditGoods1().credit + ""); // 产品积分
        mTextView_kucun.setText("库存 " + item.getmMCreditGoods1().total);
        mTextView_price.setText("￥" + item.getmMCreditGoods1().price); // 市场价格

        if (item.getmMCreditGoods2() != null) {
            mLinearLayout_2.setVisibility(View.VISIBLE);
            mMImageView_2.setObj(item.getmMCreditGoods2().img);
            mTextView_title_2.setText(item.getmMCreditGoods2().title);
            mTextView_jifen2.setText(item.getmMCreditGoods2().credit + "");// 产品积分
            mTextView_kucun2.setText("库存 " + item.getmMCreditGoods2().total);
            mTextView_price2.setText("￥" + item.getmMCreditGoods2().price); // 市场价格
        } else {
            // INVISIBLE, unlike GONE, keeps the second card's space in the layout; its views still
            // hold the previous texts but are not shown.
            mLinearLayout_2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clk_mTextView_chou) {// 弹窗提示地址
            // An empty F.UserId leads to the login prompt and nothing else happens.
            if (F.UserId.equals("")) {
                F.showToast2Login(context);
            } else {

                // 先获取是否有地址，如果有，选为默认地址，如果没有，跳转添加地址界面
                ApisFactory.getApiMMyAddressList().load(context, this,
                        "MMyAddressList");
                // GoodsId is only read when the dialog is confirmed, so tapping the other button
                // before confirming switches which good is exchanged.
                GoodsId = item.getmMCreditGoods1().id;// 绑定用户选择的商品id，方便兑换
            }
        } else if (v.getId() == R.id.clk_mTextView_chou_2) {
            if (F.UserId.equals("")) {
                F.showToast2Login(context);
            } else {
                ApisFactory.getApiMMyAddressList().load(context, this,
                        "MMyAddressList");
                GoodsId = item.getmMCreditGoods2().id;
            }
        } else if (v.getId() == R.id.mLinearLayout_1) {
            // Card taps need no login; the good's id goes to FrgFxDuihuanDetail under the "mid"
            // key.
            Helper.startActivity(context, FrgFxDuihuanDetail.class,
                    TitleAct.class, "mid", item.getmMCreditGoods1().id);
        } else if (v.getId() == R.id.mLinearLayout_2) {
            Helper.startActivity(context, FrgFxDuihuanDetail.class,
                    TitleAct.class, "mid", item.getmMCreditGoods2().id);
        }
    }

    // 兑换结果回调，成功后刷新用户信息
    public void MCreditExchange(Son son) {
        // The success toast shows before the user reload, and the "UserInfo" tag matches the
        // UserInfo handler below.
        F.showToast(context, "兑换成功");
        ApisFactory.getApiMGetUserInfo().load(context, this, "UserInfo");
    }

    // 地址处理
    public void MMyAddressList(Son son) {
        // The response body is cast to MUserAddressList; result becomes 1 only when some address
        // has isDefault equal to 1.
        MUserAddressList mMyAddressList = (MUserAddressList) son.getBuild();
        int result = 0;
        String name = "";
        String phone = "";
        String address = "";
        MUserAddress item = null;
        if (mMyAddressList.address.size() == 0) {
            result = 0;
        } else {
            // The first default found wins because of break; e.g. addresses with isDefault 0, 1, 1
            // pick index 1, while 0, 0 leave result at 0 and open the address screen.
            for (int i = 0; i < mMyAddressList.address.size(); i++) {
                if (mMyAddressList.address.get(i).isDefault == 1) {
                    item = mMyAddressList.address.get(i);
                    result = 1;
                    break;
                }

            }
        }
        switch (result) {
            case 0: // 无默认地址
                context.startActivity(new Intent(context,
                        DeliveryAddressAct.class));
                break;
            case 1: // 有地址 扣除积分拿走产品吧
                // Here item is the local default address, which hides the item field holding the
                // goods.
                name = item.name;
                phone = item.phone;
                address = item.address;
                // A new dialog is built for every address response, styled by R.style.MyDialog,
                // and a tap outside closes it without exchanging.
                Dialog mdialog = new Dialog(context, R.style.MyDialog);
                mdialog.setContentView(R.layout.dialog_choose_address);
                mdialog.setCanceledOnTouchOutside(true);

                final TextView tv_name = (TextView) mdialog
                        .findViewById(R.id.tv_name);
                final TextView tv_phone = (TextView) mdialog
                        .findViewById(R.id.tv_phone);
                final TextView tv_address = (TextView) mdialog
                        .findViewById(R.id.tv_address);
                tv_address.setText(address);
                tv_name.setText(name);
                tv_phone.setText(phone);
                // Final copies let the anonymous confirm listener capture the address fields.
                final String finalAddress = address;
                final String finalPhone = phone;
                final String finalName = name;
                TextView tv_queding = (TextView) mdialog
                        .findViewById(R.id.tv_queding);
                TextView tv_cancel = (TextView) mdialog
                        .findViewById(R.id.tv_cancel);
                tv_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends GoodsId as it is at confirm time along with the copied name, phone
                        // and address; the "MCreditExchange" tag matches the method above that
                        // handles the reply.
                        ApisFactory.getApiMCreditExchange().load(
                                context,
                                FxJifenshangcheng.this,
                                "MCreditExchange",
                                FxJifenshangcheng.this.GoodsId, finalName,
                                finalPhone, finalAddress);

                        mdialog.dismiss();
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling does not just close the dialog: it also opens the address
                        // screen.
                        context.startActivity(new Intent(context,
                                DeliveryAddressAct.class));
                        mdialog.dismiss();
                    }
                });
                mdialog.show();
                break;
        }
    }

    public void UserInfo(MUser user, Son son) {
        // A null user or a nonzero error code leaves F.mUser unchanged and sends no message.
        if (user == null || son.getError() != 0)
            return;
        F.mUser = user;
        // Tells FrgWode and the points mall, with code 8, that the user data has changed.
        Frame.HANDLES.sentAll("FrgWode,FrgFxJifenshangcheng", 8, null);
    }
}
