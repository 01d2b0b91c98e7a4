/*
 * Shows one news article. The title, time, read count and comment count come from the launching
 * intent and appear at once, while the article body is requested by id and loaded into the WebView
 * once the NewsDetail handler gets a successful reply. Links tapped in the page are matched
 * against app paths under BaseConfig.getUri() and opened as native screens, and other links load
 * in place. The share button is wired only after that reply, and both comment controls open the
 * comment list for the same id.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

public class FrgNewsDetail extends BaseFrg {
    public TextView tv_title;
    public TextView tv_time;
    public WebView wv_detail;
    public TextView clktv_go_comment;
    public TextView tv_commentcnt;
    public ImageView iv_share;
    public RelativeLayout rel_comment;
    private String title;
    /**
     * Article id from the intent; it is sent with the detail request, used in the share URL and
     * passed as mid to the comment screen.
     */
    private String id;
    private String time;
    public TextView tv_liulan;
    public TextView tv_comment;
    /**
     * Taken from the intent extras with a default of 0 when absent; the detail reply does not
     * update them.
     */
    private int readCnt;
    private int commentCnt;

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.frg_news_detail);
        this.LoadingShow = true;
        // The extras are read before initView and loaddata because loaddata writes them into the
        // views straight away.
        id = getActivity().getIntent().getStringExtra("id");
        title = getActivity().getIntent().getStringExtra("title");
        time = getActivity().getIntent().getStringExtra("time");
        readCnt = getActivity().getIntent().getExtras().getInt("readCnt", 0);
        commentCnt = getActivity().getIntent().getExtras().getInt("commentCnt", 0);
        initView();
        loaddata();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_liulan = (TextView) findViewById(R.id.tv_liulan);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        wv_detail = (WebView) findViewById(R.id.wv_detail);
        clktv_go_comment = (TextView) findViewById(R.id.clktv_go_comment);
        tv_commentcnt = (TextView) findViewById(R.id.tv_commentcnt);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        rel_comment = (RelativeLayout) findViewById(R.id.rel_comment);
        clktv_go_comment.setOnClickListener(this);
        rel_comment.setOnClickListener(this);
    }

    public void loaddata() {
        // The string equals the name of the NewsDetail handler below; the header fields are filled
        // from the intent without waiting for the reply.
        ApisFactory.getApiMNewsDetail().load(getContext(), this, "NewsDetail", id);
        tv_title.setText(title);
        tv_time.setText(time);
        tv_liulan.setText(readCnt + "");
        tv_comment.setText(commentCnt + "");
        // A count of 0 hides the badge instead of showing zero, while tv_comment still shows "0".
        if(commentCnt == 0){
            tv_commentcnt.setVisibility(View.GONE);
        }else{
            tv_commentcnt.setVisibility(View.VISIBLE);
        }
        tv_commentcnt.setText(commentCnt + "");
    }

    /**
     * On null data or a nonzero error code nothing is loaded and iv_share gets no listener from
     * this class.
     */
    public void NewsDetail(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            // The returned msg is appended to the base URI, so it is used as a path under the
            // configured host.
            wv_detail.loadUrl(BaseConfig.getUri() + data.msg);
            wv_detail.getSettings().setJavaScriptEnabled(true);
            wv_detail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            wv_detail.getSettings().setUseWideViewPort(true);
            wv_detail.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.contains(BaseConfig.getUri() + "/m/coupon")) {
                        Helper.startActivity(FrgNewsDetail.this.getActivity(), FrgFxYouhuiquan.class, TitleAct.class);
                    } else if (url.contains(BaseConfig.getUri() + "/m/credit")) {
                        Helper.startActivity(FrgNewsDetail.this.getActivity(), FrgFxJifenshangcheng.class, TitleAct.class);
                    } else if (url.contains(BaseConfig.getUri() + "/m/vipActivity")) {
                        Helper.startActivity(FrgNewsDetail.this.getActivity(), FrgFxVip.class, TitleAct.class);
                    } else if (url.contains(BaseConfig.getUri() + "/m/storerecommend")) {
                        Helper.startActivity(FrgNewsDetail.this.getActivity(), FrgFxTuijiandian.class, TitleAct.class);
                    } else if (url.contains(BaseConfig.getUri() + "/m/goods/flzq")) {
                        // Tested before the general /m/goods/ branch because rebate-section URLs
                        // also contain /m/goods/.
                        Helper.startActivity(FrgNewsDetail.this.getActivity(), FrgFxFanliZhuanqu.class, TitleAct.class);
                    } else if (url.contains(BaseConfig.getUri() + "/m/cateAct") && !url.contains(BaseConfig.getUri() + "/m/cateAct/")) {
                        // Only the bare /m/cateAct path matches here; a URL with a segment after
                        // /m/cateAct/ falls through to the topic-detail branch with type 5.
                        Helper.startActivity(FrgNewsDetail.this.getActivity(), FrgFxZhuanti.class, TitleAct.class);
                    } else if (url.contains(BaseConfig.getUri() + "/m/goods/")) {
                        // mid is the last path segment, e.g. …/m/goods/123 gives "123";
                        // String.split drops trailing empty strings, so …/m/goods/123/ also gives
                        // "123".
                        Helper.startActivity(FrgNewsDetail.this.getActivity(), FrgGoodsDetail.class, TitleAct.class, "mid",
                                url.split("/")[url.split("/").length - 1]);
                    }else if (url.contains(BaseConfig.getUri() + "/m/store/")) {
                        // store pages are neither opened nor loaded
                    } else if (url.contains(BaseConfig.getUri() + "/m/cateAct/")) {
                        Helper.startActivity(FrgNewsDetail.this.getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid",
                                url.split("/")[url.split("/").length - 1], "type", 5);
                    } else if (url.contains(BaseConfig.getUri() + "/vipActGoods/")) {
                        Helper.startActivity(FrgNewsDetail.this.getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid",
                                url.split("/")[url.split("/").length - 1], "type", 6);
                    } else if (url.contains(BaseConfig.getUri() + "/m/goods?")) {
                        if (url.contains("cateCode")) {
                            // Takes everything after the last '=', e.g. …/m/goods?cateCode=12
                            // gives "12". cateCode is tested before keyword, and a goods? link
                            // with neither opens nothing and is not loaded.
                            String cateCode = url.substring(url.lastIndexOf("=") + 1, url.length());
                            Helper.startActivity(FrgNewsDetail.this.getActivity(),FrgGoodslist.class, TitleAct.class, "cateCode", cateCode);
                        } else if (url.contains("keyword")) {
                            String keyword = url.substring(url.lastIndexOf("=") + 1, url.length());
                            Helper.startActivity(FrgNewsDetail.this.getActivity(),FrgGoodslist.class, TitleAct.class, "keyword", keyword);
                        }
                    }else if (url.contains(BaseConfig.getUri() + "/m/lottery")){
                        Helper.startActivity(FrgNewsDetail.this.getContext(), FrgFxChoujiang.class, TitleAct.class);
                    } else {
                        // Only links that match no app path reach this branch.
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    // Sharing needs a signed-in user; an empty F.UserId shows the login prompt and
                    // stops.
                    if (TextUtils.isEmpty(F.UserId)) {
                        F.showToast2Login(getContext());
                        return;
                    }

                    // Shares the web news page for this id with fixed title and description text.
                    F.getShare(getContext(),
                            BaseConfig.getUri() + "/m/news/" + id, "来自着家的分享", "精品超市的质量与服务，团购的价格，家人一起选择的乐趣！");


                }

            });
        }
    }

    @Override
    public void onClick(View v) {
        // The comment link and the comment area open the same comment list, keyed by the article
        // id as mid.
        if (v.getId() == R.id.clktv_go_comment) {
            Helper.startActivity(FrgNewsDetail.this.getContext(), FrgNewsComment.class, TitleAct.class, "mid", id);
        } else if (v.getId() == R.id.rel_comment) {
            Helper.startActivity(FrgNewsDetail.this.getContext(), FrgNewsComment.class, TitleAct.class, "mid", id);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Keeps the base action bar setup and replaces only the header title text.
        mHeadlayout.setTitle("详情");
    }
}
