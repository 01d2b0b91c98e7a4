/*
 * Lists AMap driving paths in item_walk rows. Each row is titled with the road of its path's first
 * step and shows the path's duration, formatted by the private time helper, and its distance in
 * metres.
 */
package com.daltetia.udowsmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.DrivePath;
import com.daltetia.udowsmap.R;

import java.util.List;

public class DriveAdapter extends BaseAdapter {
	private Context context;
	private List<DrivePath> list;

	public DriveAdapter(Context context, List<DrivePath> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_walk, null);
		}
		TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
		TextView tv_info = (TextView) convertView.findViewById(R.id.tv_info);
		// Only the first step's road is shown, so a path over many roads is labelled by the road
		// where it starts.
		tv_title.setText("途经" + list.get(position).getSteps().get(0).getRoad());
		tv_info.setText(time(list.get(position).getDuration()) + " | "
				+ (int) list.get(position).getDistance() + "米");
		return convertView;
	}


	private String time(long time) {
		String message = null;
		int hour = (int) (time / 3600);
		// Uses the same formatting as the bus list. 5400 seconds gives hour 1 and min 30, and
		// minutes are floored, so 119 seconds shows as 1 minute.
		int min = (int) ((time - (hour * 3600)) / 60);
		if (hour > 0 && min > 0) {
			message = hour + "小时" + min + "分钟";
		} else if (hour > 0 && min <= 0) {
			message = hour + "小时";
		} else {
			message = min + "分钟";
		}
		return message;
	}
}
