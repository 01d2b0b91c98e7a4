/*
 * Takes a search keyword for one store and opens FrgStoreGoodslist with it. create reads mid from
 * the launching intent, and it is passed on unchanged together with the typed text. loaddata is
 * empty, so this screen makes no request of its own.
 */
package com.daltetia.zj.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.zj.R;
import com.daltetia.shoppingcar.widget.FixGridLayout;

public class FrgStoreSearch extends BaseFrg {

    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_store_search);
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    public LinearLayout mLinearLayout_back;
    public EditText et_search;
    public ImageView clkiv_search;
    public FixGridLayout fl_remen;
    public ImageButton btn_back;

    private void initView() {
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        et_search = (EditText) findViewById(R.id.et_search);
        clkiv_search = (ImageView) findViewById(R.id.clkiv_search);
        fl_remen = (FixGridLayout) findViewById(R.id.fl_remen);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        clkiv_search.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }

    public void loaddata() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clkiv_search:
                // An empty field only shows a toast. Otherwise the text is sent as "keyword",
                // which FrgStoreGoodslist reads to filter and to show its keyword bar. No cateCode
                // extra is sent, so cateCode is null on that screen.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    Helper.toast("请输入要搜索商品的关键字", getContext());
                } else {
                    Helper.startActivity(getContext(), FrgStoreGoodslist.class, TitleAct.class, "mid", mid, "keyword", et_search.getText().toString());
                }
                break;
            case R.id.btn_back:
                getActivity().finish();
                break;
        }

    }

}
