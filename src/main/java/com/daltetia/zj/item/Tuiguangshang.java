/*
 * Shows a store summary: a circular logo, the title, the subordinate count, and the counts of all
 * goods, activities and new goods. The store section opens FrgTgcy with the store's id, logo and
 * title. The share-goods area opens FrgShareGoods with the id. The share-store area first runs a
 * ShareStore API load and, on success, calls F.getShare. set stores the store that every click
 * path reads, so it must run before any tap.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MStore;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgShareGoods;
import com.daltetia.zj.frg.FrgTgcy;

public class Tuiguangshang extends BaseItem {
	public LinearLayout clklin_share_dp;
	public LinearLayout clklin_share_sp;
	/**
	 * Store from the last set call; onClick and ShareStore read its id, title and remark.
	 */
	public MStore item;
	public LinearLayout lin_dp;
	public MImageView iv_logo;
	public TextView tv_all;
	public TextView tv_huodong;
	public TextView tv_new;
	public TextView tv_storename;
	public TextView tv_xiaji;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = null;
		convertView = LayoutInflater.from(context).inflate(R.layout.item_tuiguangshang, null);
		convertView.setTag(new Tuiguangshang(convertView));
		return convertView;
	}

	public Tuiguangshang(View view) {
		this.contentview = view;
		this.context = this.contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		tv_storename = (TextView) contentview.findViewById(R.id.tv_storename);
		tv_xiaji = (TextView) contentview.findViewById(R.id.tv_xiaji);
		tv_all = (TextView) contentview.findViewById(R.id.tv_all);
		tv_huodong = (TextView) contentview.findViewById(R.id.tv_huodong);
		tv_new = (TextView) contentview.findViewById(R.id.tv_new);
		iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
		clklin_share_dp = (LinearLayout) contentview.findViewById(R.id.clklin_share_dp);
		clklin_share_sp = (LinearLayout) contentview.findViewById(R.id.clklin_share_sp);
		lin_dp = (LinearLayout) contentview.findViewById(R.id.lin_dp);
		iv_logo.setCircle(true);
		clklin_share_dp.setOnClickListener(this);
		clklin_share_sp.setOnClickListener(this);
	}

	public void set(final MStore item) {
		this.item = item;
		iv_logo.setObj(item.logo);
		tv_storename.setText(item.title);
		// sonCnt is appended to the label, so 3 shows "下级：3".
		tv_xiaji.setText("下级：" + item.sonCnt);
		// Appending "" turns each count into a string; if a count is an int, passing it directly
		// would pick setText(int), which looks the number up as a string resource.
		tv_all.setText(item.goodsCnt + "");
		tv_huodong.setText(item.actCnt + "");
		tv_new.setText(item.newCnt + "");

		// This listener is replaced on every bind and captures the final item parameter, so it
		// always opens the store currently shown, passing mid, storeImg and storeName.
		lin_dp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Helper.startActivity(context, FrgTgcy.class, TitleAct.class, "mid", item.id, "storeImg", item.logo, "storeName", item.title);
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Share-store goes through a server request first, while share-goods opens its screen at
		// once with only the store id.
		if (v.getId() == clklin_share_dp.getId()) {
			getShareStore(item.id);
		} else if (v.getId() == clklin_share_sp.getId()) {
			Helper.startActivity(context, FrgShareGoods.class, TitleAct.class, "mid", item.id);
		}
	}

	private void getShareStore(String mid) {
		// "ShareStore" names the callback method below, which receives the response for this load.
		ApisFactory.getApiMShareStore().load(context, this, "ShareStore", mid);
	}

	public void ShareStore(MRet data, Son s) {
		// Three checks must all pass: a response object came back, the Son reports error 0, and
		// the payload code is 0. Only then is data.msg handed to F.getShare, together with the
		// stored store's title and remark.
		if (data != null && s.getError() == 0) {
			if (data.code == 0) {
				F.getShare(context, data.msg, item.title, item.remark);
			}
		}
	}

}
