/*
 * Shows a web page given by the url and title intent extras, with app paths routed to native
 * screens at two points. Before loading, initView checks the starting URL against the same path
 * list used for in-page links. A match starts the native screen and finishes this activity, while
 * store URLs, unmatched URLs and goods? URLs without a known parameter stay here. loaddata then
 * loads the URL, routes later taps the same way without finishing, and lets the back key walk the
 * WebView history first.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

public class FrgPtDetail extends BaseFrg {
    /**
     * The empty defaults are replaced in create by the intent extras, which are null when absent.
     */
    public String url = "";
    public String title = "";
    public WebView mWebView;

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.frg_pt_detail);
        // The url extra is required: initView reads it next and calls contains on it directly.
        url = getActivity().getIntent().getStringExtra("url");
        title = getActivity().getIntent().getStringExtra("title");
        initView();
        loaddata();
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.mWebView);
        // First-load routing uses the same path tests in the same order as the in-page handler.
        // Each branch that starts a native screen also finishes this activity, so the web page is
        // not left behind it.
        if (url.contains(BaseConfig.getUri() + "/m/coupon")) {
            Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxYouhuiquan.class, TitleAct.class);
            getActivity().finish();
        } else if (url.contains(BaseConfig.getUri() + "/m/credit")) {
            Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxJifenshangcheng.class, TitleAct.class);
            getActivity().finish();
        } else if (url.contains(BaseConfig.getUri() + "/m/vipActivity")) {
            Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxVip.class, TitleAct.class);
            getActivity().finish();
        } else if (url.contains(BaseConfig.getUri() + "/m/storerecommend")) {
            Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxTuijiandian.class, TitleAct.class);
            getActivity().finish();
        } else if (url.contains(BaseConfig.getUri() + "/m/goods/flzq")) {
            // Tested before the general /m/goods/ branch because rebate URLs also contain
            // /m/goods/.
            Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxFanliZhuanqu.class, TitleAct.class);
            getActivity().finish();
        } else if (url.contains(BaseConfig.getUri() + "/m/cateAct") && !url.contains(BaseConfig.getUri() + "/m/cateAct/")) {
            // Only the bare /m/cateAct path reaches here; a URL with a segment after /m/cateAct/
            // takes the topic-detail branch with type 5.
            Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxZhuanti.class, TitleAct.class);
            getActivity().finish();
        } else if (url.contains(BaseConfig.getUri() + "/m/goods/")) {
            // mid is the last path segment: …/m/goods/88 gives "88", and because split drops
            // trailing empty strings, …/m/goods/88/ does too.
            Helper.startActivity(FrgPtDetail.this.getActivity(), FrgGoodsDetail.class, TitleAct.class, "mid",
                    url.split("/")[url.split("/").length - 1]);
            getActivity().finish();
        }else if (url.contains(BaseConfig.getUri() + "/m/store/")) {
            // store pages stay in the web view
        } else if (url.contains(BaseConfig.getUri() + "/m/cateAct/")) {
            Helper.startActivity(FrgPtDetail.this.getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid",
                    url.split("/")[url.split("/").length - 1], "type", 5);
            getActivity().finish();
        } else if (url.contains(BaseConfig.getUri() + "/vipActGoods/")) {
            Helper.startActivity(FrgPtDetail.this.getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid",
                    url.split("/")[url.split("/").length - 1], "type", 6);
            getActivity().finish();
        }else if (url.contains(BaseConfig.getUri() + "/m/goods?")) {
            if (url.contains("cateCode")) {
                // Uses the value after the last '=', e.g. …/m/goods?cateCode=7 gives "7". A goods?
                // URL with neither cateCode nor keyword neither routes nor finishes.
                String cateCode = url.substring(url.lastIndexOf("=") + 1, url.length());
                Helper.startActivity(FrgPtDetail.this.getActivity(),FrgGoodslist.class, TitleAct.class, "cateCode", cateCode);
                getActivity().finish();
            } else if (url.contains("keyword")) {
                String keyword = url.substring(url.lastIndexOf("=") + 1, url.length());
                Helper.startActivity(FrgPtDetail.this.getActivity(),FrgGoodslist.class, TitleAct.class, "keyword", keyword);
                getActivity().finish();
            }
        }else if (url.contains(BaseConfig.getUri() + "/m/lottery")){
            Helper.startActivity(FrgPtDetail.this.getContext(), FrgFxChoujiang.class, TitleAct.class);
            getActivity().finish();
        }
    }

    public void loaddata() {
        // Runs even when initView has already finished the activity for a routed URL, because
        // create calls both in turn.
        mWebView.loadUrl(url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains(BaseConfig.getUri() + "/m/coupon")) {
                    Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxYouhuiquan.class, TitleAct.class);
                } else if (url.contains(BaseConfig.getUri() + "/m/credit")) {
                    Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxJifenshangcheng.class, TitleAct.class);
                } else if (url.contains(BaseConfig.getUri() + "/m/vipActivity")) {
                    Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxVip.class, TitleAct.class);
                } else if (url.contains(BaseConfig.getUri() + "/m/storerecommend")) {
                    Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxTuijiandian.class, TitleAct.class);
                } else if (url.contains(BaseConfig.getUri() + "/m/goods/flzq")) {
                    Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxFanliZhuanqu.class, TitleAct.class);
                } else if (url.contains(BaseConfig.getUri() + "/m/cateAct") && !url.contains(BaseConfig.getUri() + "/m/cateAct/")) {
                    Helper.startActivity(FrgPtDetail.this.getActivity(), FrgFxZhuanti.class, TitleAct.class);
                } else if (url.contains(BaseConfig.getUri() + "/m/goods/")) {
                    Helper.startActivity(FrgPtDetail.this.getActivity(), FrgGoodsDetail.class, TitleAct.class, "mid",
                            url.split("/")[url.split("/").length - 1]);
                }else if (url.contains(BaseConfig.getUri() + "/m/store/")) {
                    // store pages are neither opened nor loaded
                } else if (url.contains(BaseConfig.getUri() + "/m/cateAct/")) {
                    Helper.startActivity(FrgPtDetail.this.getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid",
                            url.split("/")[url.split("/").length - 1], "type", 5);
                } else if (url.contains(BaseConfig.getUri() + "/vipActGoods/")) {
                    Helper.startActivity(FrgPtDetail.this.getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid",
                            url.split("/")[url.split("/").length - 1], "type", 6);
                } else if (url.contains(BaseConfig.getUri() + "/m/goods?")) {
                    if (url.contains("cateCode")) {
                        String cateCode = url.substring(url.lastIndexOf("=") + 1, url.length());
                        Helper.startActivity(FrgPtDetail.this.getActivity(),FrgGoodslist.class, TitleAct.class, "cateCode", cateCode);
                    } else if (url.contains("keyword")) {
                        String keyword = url.substring(url.lastIndexOf("=") + 1, url.length());
                        Helper.startActivity(FrgPtDetail.this.getActivity(),FrgGoodslist.class, TitleAct.class, "keyword", keyword);
                    }
                } else if (url.contains(BaseConfig.getUri() + "/m/lottery")){
                    Helper.startActivity(FrgPtDetail.this.getContext(), FrgFxChoujiang.class, TitleAct.class);
                } else {
                    view.loadUrl(url);
                }
                // Logs every intercepted URL to standard output, whether it was routed, ignored or
                // loaded.
                System.out.println(">>>>>>>>>>>>>>>>>>>>" + url);
                return true;
            }
        });
        // the back key navigates back inside the web view
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only the key-down of back, and only while there is history; on the
                // first page it returns false, so the back press reaches the activity as usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();// 返回上一页面
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * No view in this class has this fragment set as its click listener.
     */
    @Override
    public void onClick(View paramView) {

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // Builds its own header with a back action, back icon and the intent title, then adds it
        // to the action bar; super.setActionBar is not called here.
        Headlayout mHeadlayout = new Headlayout(getContext());
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle(title);
        actionBar.addView(mHeadlayout);
    }
}
