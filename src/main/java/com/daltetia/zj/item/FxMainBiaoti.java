/*
 * Renders a section heading row that may link onward. set writes the heading and shows the arrow
 * and enables the row only when the model's link type is nonzero. It then installs a tap listener
 * that passes the type and a value to panDuan2Where. That router is its own copy, separate from
 * the one in FxMain41, with its own table: it covers types 1 to 11, including two detail variants
 * and FrgFxZhuanti, and has no entries for 12 to 17.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgFxChoujiang;
import com.daltetia.zj.frg.FrgFxFanliZhuanqu;
import com.daltetia.zj.frg.FrgFxJifenshangcheng;
import com.daltetia.zj.frg.FrgFxTuijiandian;
import com.daltetia.zj.frg.FrgFxVip;
import com.daltetia.zj.frg.FrgFxYouhuiquan;
import com.daltetia.zj.frg.FrgFxZhuanti;
import com.daltetia.zj.frg.FrgFxZhuantiDetail;
import com.daltetia.zj.frg.FrgGoodslist;
import com.daltetia.zj.frg.FrgPtDetail;
import com.daltetia.zj.view.ModelTitle;

public class FxMainBiaoti extends BaseItem {

	public FxMainBiaoti(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_main_biaoti, null);
		FxMainBiaoti holder = new FxMainBiaoti(convertView);
		convertView.setTag(holder);
		return convertView;
	}

	private void initView() {
		contentview.setTag(this);
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
		clkrel_detail = (RelativeLayout) contentview.findViewById(R.id.clkrel_detail);
		iv_jiantou = (ImageView)contentview.findViewById(R.id.iv_jiantou);
	}

	public void set(final ModelTitle item) {
		// The heading text comes from getIcon1 and the tap value from getTitle1. Only the heading
		// view is null-checked; the arrow and the row are used directly.
		if (mTextView_title != null) {
			mTextView_title.setText(item.getIcon1());
		}
		// Type 0 means the title has no link
		if(item.getType1()==0){
			iv_jiantou.setVisibility(View.GONE);
			// A disabled view does not turn touches into clicks, so the listener attached below
			// stays in place but is not reached by taps while the type is 0.
			clkrel_detail.setEnabled(false);
		}else{
			iv_jiantou.setVisibility(View.VISIBLE);	
			clkrel_detail.setEnabled(true);
		}
		// Each bind replaces the previous listener with one that captures the current item, so a
		// reused row routes with the data it now shows.
		clkrel_detail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				panDuan2Where(context ,item.getType1(), item.getTitle1());
				
			}
		});
	}
	
	public ImageView iv_jiantou;
	public RelativeLayout clkrel_detail;
	public TextView mTextView_title;
	
	// Opens the screen that belongs to the given link type
	public static void panDuan2Where(Context context,int type,String value){
		// Types 1 to 8 open the same screens with the same extras as the router in FxMain41.
		if (type == 1) {
			Helper.startActivity(context, FrgPtDetail.class, TitleAct.class,	"url", value,"title","详情");
		} else if (type == 2) {
			 Helper.startActivity(context, FrgGoodslist.class, TitleAct.class,
			 "cateCode", value);
		} else if (type== 3) {
			Helper.startActivity(context, FrgFxJifenshangcheng.class, TitleAct.class);
		} else if (type ==4) {
			Helper.startActivity(context, FrgFxChoujiang.class,
			 TitleAct.class);
		} else if (type == 5) {
			Helper.startActivity(context, FrgFxVip.class, TitleAct.class);
		} else if (type == 6) {
			Helper.startActivity(context, FrgFxYouhuiquan.class, TitleAct.class);
		} else if (type == 7) {
			Helper.startActivity(context, FrgFxFanliZhuanqu.class, TitleAct.class);
		} else if (type == 8) {
			Helper.startActivity(context,
					FrgFxTuijiandian.class, TitleAct.class);
		} else if (type == 9) {
			// Types 9 and 10 open the same detail fragment with value as mid and differ only in
			// the type extra: 9 sends 6 and 10 sends 5. Type 11 opens FrgFxZhuanti and ignores
			// value, and any other type does nothing.
			Helper.startActivity(context, FrgFxZhuantiDetail.class, TitleAct.class, "mid", value,"type",6);
		} else if (type == 10) {
			Helper.startActivity(context, FrgFxZhuantiDetail.class, TitleAct.class, "mid", value,"type",5);
		} else if (type == 11) {
			Helper.startActivity(context, FrgFxZhuanti.class, TitleAct.class);
		}
	}
}
