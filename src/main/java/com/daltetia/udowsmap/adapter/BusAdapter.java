/*
 * Feeds AMap bus paths into item_walk rows, one per path. getView titles each row from the bus
 * lines of the path's first two steps, or uses a walking label when no bus line is found. Its info
 * line joins the duration, the total distance and the walking distance. The private time helper
 * formats the duration as hours and minutes.
 */
package com.daltetia.udowsmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.daltetia.udowsmap.R;

import java.util.List;

public class BusAdapter extends BaseAdapter {
	private Context context;
	private List<BusPath> list;

	public BusAdapter(Context context, List<BusPath> list) {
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
		// A row is inflated only when the list offers no recycled one. Both text fields are
		// overwritten below, so a reused row keeps none of its old text.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_walk, null);
		}
		TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
		TextView tv_info = (TextView) convertView.findViewById(R.id.tv_info);

		String lineOne,lineTwo;
		List<BusStep> steps = list.get(position).getSteps();
		// When the first two steps both ride a bus, the title is 'first line-second line'. Each
		// name is cut at its first '(', so '12(X--Y)' shows as '12'.
		if(steps.size() > 1 && steps.get(0).getBusLine() != null && steps.get(1).getBusLine()!=null){
			if(steps.get(0).getBusLine().getBusLineName().contains("(")){
				String[] busname = steps.get(0).getBusLine().getBusLineName().split("\\(");
				lineOne = busname[0];
			}else {
				lineOne = steps.get(0).getBusLine().getBusLineName();
			}
			if(steps.get(1).getBusLine().getBusLineName().contains("(")){
				String[] busname = steps.get(1).getBusLine().getBusLineName().split("\\(");
				lineTwo = busname[0];
			}else {
				lineTwo = steps.get(1).getBusLine().getBusLineName();
			}
			tv_title.setText(lineOne+"-"+lineTwo);
		}else {
			// Otherwise a leading step with no bus line is skipped, but only if a second step
			// exists. If the chosen step still has no bus line, the row gets the walking label.
			BusStep step = steps.get(0).getBusLine() == null && steps.size() > 1 ? steps.get(1) : steps.get(0);
			if(step.getBusLine() == null){
				tv_title.setText("步行");
			}else if(step.getBusLine().getBusLineName().contains("(")){
				String[] busname = step.getBusLine().getBusLineName().split("\\(");
				tv_title.setText(busname[0]);
			}else {
				tv_title.setText(step.getBusLine().getBusLineName());
			}
		}
		tv_info.setText(time(list.get(position).getDuration()) + " | "
				+ (int) list.get(position).getDistance() + "米" + " | 步行"
				+ (int)list.get(position).getWalkDistance() + "米");
		return convertView;
	}

	private String time(long time) {
		String message = null;
		int hour = (int) (time / 3600);
		// The duration is read as seconds, and what is left after whole hours is floored to
		// minutes. 3900 gives hour 1 and min 5, which shows both parts; 7200 gives hour 2 and min
		// 0, which shows hours only; 59 gives 0 minutes.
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
