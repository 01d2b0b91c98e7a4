package com.daltetia.zj.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.daltetia.common.proto.MScGoods;
import com.daltetia.zj.R;

/**
 * Second page of the goods detail: the goods' description page (MScGoods.url, or its remark as
 * HTML). The goods arrive from FrgGoods with message 10086.
 */
public class FrgGoodsWebview extends BaseFrg {
	private String mid;
	private MScGoods goods;
	public WebView mWebView;

	@SuppressLint("ValidFragment")
	public FrgGoodsWebview(String mid) {
		this.mid = mid;
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_goods_webview);
		mWebView = (WebView) findViewById(R.id.mWebView);
		show();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
		// Every open goods page sends 10086, so only this page's goods are taken.
		if (what == 10086 && mid != null && mid.equals(((MScGoods) obj).id)) {
			goods = (MScGoods) obj;
			show();
		}
	}

	private void show() {
		if (mWebView == null || goods == null) {
			return;
		}
		if (!TextUtils.isEmpty(goods.url)) {
			mWebView.loadUrl(goods.url);
		} else {
			mWebView.loadDataWithBaseURL(null, goods.remark == null ? "" : goods.remark, "text/html", "utf-8", null);
		}
	}
}
