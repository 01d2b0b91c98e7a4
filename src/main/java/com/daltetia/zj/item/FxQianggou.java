/*
 * Binds one flash-sale goods row. getView inflates the layout and attaches a holder, and the
 * constructor looks up the child views once. set then fills those views from an MMiniGoods each
 * time the row is shown. What set displays depends on the static F.isBegin flag and on the
 * remaining stock: a buy button, a sold-out label or a coming-soon label. Taps on the row or on
 * the button open the goods detail screen for the bound item.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgGoodsDetail;

public class FxQianggou extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// The parent is not handed to the inflater, which is why the InflateParams lint warning is
		// suppressed; the parent argument is otherwise unused.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_fx_qianggou, null);
		convertView.setTag(new FxQianggou(convertView));
		return convertView;
	}

	// widget
	public MImageView mMImageView;
	public TextView mTextView_name;
	public TextView mTextView_old_price;
	public TextView mTextView_count;
	public TextView mTextView_price;
	public TextView mTextView_fanli;
	public TextView mTextView_mashangqiang;
	public TextView tv_qiangguang; // 抢光了、即将开始
	public LinearLayout lin_qinggou;

	public LinearLayout lin_qianggou;

	public FxQianggou(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		// Tagging here as well means a view built through the constructor directly also carries
		// its holder, not only views made by getView.
		contentview.setTag(this);
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
		mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
		mTextView_old_price = (TextView) contentview.findViewById(R.id.mTextView_old_price);
		mTextView_price = (TextView) contentview.findViewById(R.id.mTextView_price);
		mTextView_count = (TextView) contentview.findViewById(R.id.mTextView_count);
		mTextView_fanli = (TextView) contentview.findViewById(R.id.mTextView_fanli);
		mTextView_mashangqiang = (TextView) contentview.findViewById(R.id.mTextView_mashangqiang);
		tv_qiangguang = (TextView) contentview.findViewById(R.id.tv_qiangguang);
		lin_qinggou = (LinearLayout) contentview.findViewById(R.id.lin_qinggou);
		lin_qianggou = (LinearLayout) contentview.findViewById(R.id.lin_qianggou);
		// The flag is set on the view's own Paint once at creation, so every later set call shows
		// the old price struck through without redoing it.
		mTextView_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
	}

	public void set(final MMiniGoods item) {
		// 已抢百分比
		double soldPercent = (double) (item.allCnt - item.total) / item.allCnt * 100;
		// Math.round gives a whole long, and dividing by 1.0 turns it back into a double, which is
		// why the label keeps a trailing .0.
		soldPercent = Math.round(soldPercent) / 1.0;
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>" + soldPercent);

		mMImageView.setObj(item.logo);
		mTextView_price.setText(item.price);
		mTextView_old_price.setText("￥" + item.oldPrice);
		mTextView_name.setText(item.title);
		mTextView_count.setText("库存  " + item.total);
		mTextView_fanli.setText("已抢购" + soldPercent + "%");

		// Each branch sets the visibility of both lin_qinggou and tv_qiangguang, so a reused row
		// never keeps the labels of a previously bound item.
		if (F.isBegin) {// 抢购已开始
			if (item.total == 0) { // 抢完
				lin_qinggou.setVisibility(View.GONE);
				tv_qiangguang.setVisibility(View.VISIBLE);
				tv_qiangguang.setText("抢光了");
				tv_qiangguang.setEnabled(false);
			} else { // 没抢完
				lin_qinggou.setVisibility(View.VISIBLE);
				tv_qiangguang.setVisibility(View.GONE);
				mTextView_mashangqiang.setText("马上抢");
				mTextView_mashangqiang.setEnabled(true);
			}
		} else { // 抢购未开始
			lin_qinggou.setVisibility(View.GONE);
			tv_qiangguang.setVisibility(View.VISIBLE);
			tv_qiangguang.setText("即将开始");
			tv_qiangguang.setEnabled(false);
		}

		// A new listener is attached on every bind and captures this call's item, so a tap opens
		// the goods currently shown rather than one bound earlier; goodsType 3 is sent alongside
		// the id under mid.
		lin_qianggou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", item.id, "goodsType", 3);
			}
		});

		// The buy button opens the same screen with the same extras as the row tap.
		mTextView_mashangqiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", item.id, "goodsType", 3);
			}
		});
	}
}
