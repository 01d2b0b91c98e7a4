/*
 * Shows a QR code and a share button for a link built from the app's package name, plus the id of
 * F.mUser when F.UserId is set. create inflates the layout, then initView wires the two header
 * buttons and draws the QR code, and loaddata fills tv_yaoqingma. The framework action bar is
 * hidden, so the layout's own buttons act as the header.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.view.EncodingHandler;

public class FrgYaoqing extends BaseFrg {
    public ImageView iv_xiazai;
    public ImageView iv_guanzhu;
    public TextView tv_yaoqingma;
    public LinearLayout mLinearLayout_back;
    public ImageButton btn_left, btn_right;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_yaoqing);
        initView();
        loaddata();
    }

    private void initView() {
        tv_yaoqingma = (TextView) findViewById(R.id.tv_yaoqingma);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        btn_right = (ImageButton) findViewById(R.id.btn_right);
        btn_left = (ImageButton) findViewById(R.id.btn_left);
        iv_xiazai = (ImageView) findViewById(R.id.iv_xiazai);
        iv_guanzhu = (ImageView) findViewById(R.id.iv_guanzhu);
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The share action and the QR code below use the same link string ending in the
                // app's package name, so a change to one must be made to the other as well.
                F.getShare(getContext(),"http://downloads.example:82/version/downapp.do?id=" + getActivity().getPackageName(), "分销商城", "");
            }
        });
        try {
            // On WriterException the stack trace is printed and iv_xiazai keeps whatever image the
            // layout gave it.
            Bitmap xzCodeBitmap = EncodingHandler.createQRCode("http://downloads.example:82/version/downapp.do?id=" + getActivity().getPackageName(), 400);
            iv_xiazai.setImageBitmap(xzCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void loaddata() {
        // With no user id set, tv_yaoqingma keeps its layout text.
        if (!TextUtils.isEmpty(F.UserId)) {
            tv_yaoqingma.setText(F.mUser.id);
        }
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        actionBar.setVisibility(View.GONE);
    }
}
