/*
 * Pay screen for an order whose id and price arrive as intent extras. create inflates the layout,
 * binds the views and wires the pay button, then loaddata shows the price, requests the account
 * balance and sets the online-pay label. The balance reply is handled in MyMoney. The pay button
 * sends the order id, a balance-use flag and pay type 3, and PayTicketOrder hands the reply to
 * PayTypeAct.sendWxPay.
 */
package com.daltetia.zj.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.shoppingcar.act.PayTypeAct;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;
import com.daltetia.zj.R;

public class ActPayticket extends BaseAct {
    public ItemCartHeadLayout head;
    public TextView paytype_tvheji;
    public RelativeLayout paytype_relayoutmoney;
    public TextView paytype_tvmymoney;
    public CheckBox paytype_chckboxmymoney;
    public RelativeLayout paytype_relayoutonline;
    public TextView paytype_tvonlinemoney;
    public TextView mTextView_paytype_relayoutonline;
    public LinearLayout paytype_llayoutchoicetype;
    public LinearLayout mLinearLayout_zhifubao;
    public ImageButton mImageButton_zhifubao;
    public LinearLayout mLinearLayout_yinlian;
    public ImageButton mImageButton_yinlian;
    public LinearLayout mLinearLayout_weixin;
    public ImageButton mImageButton_weixin;
    public Button paytype_btnpay;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_payticket);
        // initView must run before loaddata, because loaddata writes into the TextViews it binds;
        // in the other order those fields would still be null.
        initView();
        loaddata();
    }
    private void initView() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        paytype_tvheji = (TextView) findViewById(R.id.paytype_tvheji);
        paytype_relayoutmoney = (RelativeLayout) findViewById(R.id.paytype_relayoutmoney);
        paytype_tvmymoney = (TextView) findViewById(R.id.paytype_tvmymoney);
        paytype_chckboxmymoney = (CheckBox) findViewById(R.id.paytype_chckboxmymoney);
        paytype_relayoutonline = (RelativeLayout) findViewById(R.id.paytype_relayoutonline);
        paytype_tvonlinemoney = (TextView) findViewById(R.id.paytype_tvonlinemoney);
        mTextView_paytype_relayoutonline = (TextView) findViewById(R.id.mTextView_paytype_relayoutonline);
        paytype_llayoutchoicetype = (LinearLayout) findViewById(R.id.paytype_llayoutchoicetype);
        mLinearLayout_zhifubao = (LinearLayout) findViewById(R.id.mLinearLayout_zhifubao);
        mImageButton_zhifubao = (ImageButton) findViewById(R.id.mImageButton_zhifubao);
        mLinearLayout_yinlian = (LinearLayout) findViewById(R.id.mLinearLayout_yinlian);
        mImageButton_yinlian = (ImageButton) findViewById(R.id.mImageButton_yinlian);
        mLinearLayout_weixin = (LinearLayout) findViewById(R.id.mLinearLayout_weixin);
        mImageButton_weixin = (ImageButton) findViewById(R.id.mImageButton_weixin);
        paytype_btnpay = (Button) findViewById(R.id.paytype_btnpay);
        // Only the pay button gets a listener, so onClick only ever needs to handle this one id.
        paytype_btnpay.setOnClickListener(this);
    }
    public void loaddata() {
        // The same "price" extra feeds the total here and the online amount below. If the extra is
        // missing, string concatenation prints "null".
        paytype_tvheji.setText("合计：￥" + getIntent().getStringExtra("price"));
        // The last argument equals the name of the MyMoney method below, so keep the two in step.
        ApisFactory.getApiMMyMoney().load(this, this, "MyMoney");
        paytype_tvonlinemoney.setText("￥" + getIntent().getStringExtra("price"));
        mTextView_paytype_relayoutonline.setText("微信支付");
    }

    public void MyMoney(MRet data, Son son) {
        // Only a non-null reply with error code 0 updates the balance text; otherwise the text
        // keeps its layout value.
        if (data != null && son.getError() == 0) {
            paytype_tvmymoney.setText("￥" + data.msg);
        }
    }
    @Override
    public void onClick(View v) {
        // The balance flag goes as a double ahead of the pay type: 1.0 when the balance box is
        // checked, 0.0 when it is not.
        if (v.getId() == R.id.paytype_btnpay) {
            // 支付: type 3 is WeChat, the one pay service the app has
            ApisFactory.getApiMPayTicketOrder().load(this, this, "PayTicketOrder", getIntent().getStringExtra("id"),
                    paytype_chckboxmymoney.isChecked() ? 1.0 : 0.0, 3.0);
        }
    }

    /** The server answers the WeChat pay request for the part the balance leaves; WeChat reports to WXPayEntryActivity. */
    public void PayTicketOrder(MRet data, Son son) {
        // A null reply or a nonzero error stops here, so the WeChat handoff starts only on
        // success.
        if (data == null || son.getError() != 0) {
            return;
        }
        // data.msg is passed to sendWxPay as it arrives, with no parsing here.
        PayTypeAct.sendWxPay(this, data.msg);
    }
}
