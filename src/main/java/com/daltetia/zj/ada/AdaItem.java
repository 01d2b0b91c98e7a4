/*
 * Shows each ModelBanner as an image and, on tap, opens a detail screen chosen by the banner's
 * type, passing its value as a url or an id.
 */
package com.daltetia.zj.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgFxZhuantiDetail;
import com.daltetia.zj.frg.FrgGoodsDetail;
import com.daltetia.zj.frg.FrgPtDetail;
import com.daltetia.zj.view.ModelBanner;

import java.util.List;

public class AdaItem extends MAdapter<ModelBanner> {

	public AdaItem(Context context, List<ModelBanner> datas) {
		super(context, datas);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			// The layout is inflated without a parent and cast to MImageView just below, so its
			// root element must itself be an MImageView.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_banner, null);
		}
		MImageView image = (MImageView) convertView;
		image.setObj(get(position).getImg());
		// Each bind replaces the listener, so a reused view acts for its current position, and
		// get(position) is read at tap time rather than at bind time.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				switch (get(position).getType()) {
				case 1:
					Helper.startActivity(getContext(), FrgPtDetail.class, NoTitleAct.class, "url", get(position).getValue(),
							"title", "详情");
					break;
				// Type 2 prefixes the value with BaseConfig.getUri(), so a value "a/b" opens
				// BaseConfig.getUri() + "a/b"; type 1 passes the value unchanged.
				case 2:
					Helper.startActivity(getContext(), FrgPtDetail.class, NoTitleAct.class, "url", BaseConfig.getUri()
							+ get(position).getValue(), "title", "详情");
					break;
				case 3:// 商品
					Helper.startActivity(getContext(), FrgGoodsDetail.class, NoTitleAct.class, "mid", get(position).getValue());
					break;
				// Types 5 and 6 open the same screen and differ only in the "type" extra; type 4
				// and any other value fall to default and do nothing.
				case 5:
					Helper.startActivity(getContext(), FrgFxZhuantiDetail.class, NoTitleAct.class, "mid",
							get(position).getValue(), "type", 5);
					break;
				case 6:
					Helper.startActivity(getContext(), FrgFxZhuantiDetail.class, NoTitleAct.class, "mid",
							get(position).getValue(), "type", 6);
					break;
				default:
					break;
				}
			}
		});
		return convertView;
	}

}
