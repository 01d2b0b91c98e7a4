/*
 * QR code screen. The intent extras "img", "title" and "url" supply the store image, its caption,
 * and the text encoded into the QR bitmap. The image view is set to circle mode before loading.
 * The header's title is set in setActionBar.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.R;
import com.daltetia.zj.view.EncodingHandler;

public class FrgErweima extends BaseFrg {

    private String img;
    private String title;
    private String url;
    public MImageView iv_store;
    public TextView tv_store;
    public ImageView iv_ewm;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_erweima);
        initView();
        loaddata();
    }

    private void initView() {
        iv_store = (MImageView) findViewById(R.id.iv_store);
        tv_store = (TextView) findViewById(R.id.tv_store);
        iv_ewm = (ImageView) findViewById(R.id.iv_ewm);
        iv_store.setCircle(true);
    }

    public void loaddata() {
        // All three extras are read on each load and pushed straight into the views.
        img = getActivity().getIntent().getStringExtra("img");
        title = getActivity().getIntent().getStringExtra("title");
        url = getActivity().getIntent().getStringExtra("url");
        iv_store.setObj(img);
        tv_store.setText(title);
        Bitmap qrCodeBitmap = null;
        try {
            // The QR bitmap is built from the "url" extra, with 400 passed as the second argument
            // of createQRCode.
            qrCodeBitmap = EncodingHandler.createQRCode(url, 400);
            iv_ewm.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // super.setActionBar runs first; after that, only the title of the inherited mHeadlayout
        // is changed.
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("二维码");
    }

}
