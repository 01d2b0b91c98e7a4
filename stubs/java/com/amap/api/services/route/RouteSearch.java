// Stand-in for the AMap route search SDK (served by no registry). Route search is an outside service: this computes
// a plain route between the two points it is given (straight-line distance, a duration from a fixed speed; a bus trip
// of 300 m or less is walked, in one step) and calls the listener back on the main thread with code 0.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

public class RouteSearch {

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int code);

		void onDriveRouteSearched(DriveRouteResult result, int code);

		void onWalkRouteSearched(WalkRouteResult result, int code);
	}

	public static class FromAndTo {
		final LatLonPoint from;
		final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}
	}

	public static class BusRouteQuery {
		final FromAndTo fromAndTo;

		public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
			this.fromAndTo = fromAndTo;
		}
	}

	public static class DriveRouteQuery {
		final FromAndTo fromAndTo;

		public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
				List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
			this.fromAndTo = fromAndTo;
		}
	}

	public static class WalkRouteQuery {
		final FromAndTo fromAndTo;

		public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
			this.fromAndTo = fromAndTo;
		}
	}

	/** Metres per second on foot, by bus and by car. */
	static final float WALK = 1.2f, BUS = 6f, DRIVE = 10f;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnRouteSearchListener listener;

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		this.listener = listener;
	}

	public void calculateBusRouteAsyn(BusRouteQuery query) {
		float d = distance(query.fromAndTo);
		float walk = Math.min(d, 300f);
		List<BusStep> steps = new ArrayList<BusStep>();
		if (d > walk) {
			steps.add(new BusStep(new RouteBusLineItem("直达公交(起点-终点)")));
		}
		steps.add(new BusStep(null));
		final BusRouteResult result = new BusRouteResult(
				new BusPath(d, (long) ((d - walk) / BUS + walk / WALK), walk, steps));
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onBusRouteSearched(result, 0);
			}
		});
	}

	public void calculateDriveRouteAsyn(DriveRouteQuery query) {
		float d = distance(query.fromAndTo);
		List<DriveStep> steps = new ArrayList<DriveStep>();
		steps.add(new DriveStep("直行道路"));
		final DriveRouteResult result = new DriveRouteResult(new DrivePath(d, (long) (d / DRIVE), steps));
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onDriveRouteSearched(result, 0);
			}
		});
	}

	public void calculateWalkRouteAsyn(WalkRouteQuery query) {
		float d = distance(query.fromAndTo);
		List<WalkStep> steps = new ArrayList<WalkStep>();
		steps.add(new WalkStep("步行道路"));
		final WalkRouteResult result = new WalkRouteResult(new WalkPath(d, (long) (d / WALK), steps));
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onWalkRouteSearched(result, 0);
			}
		});
	}

	/** Great-circle distance in metres. */
	static float distance(FromAndTo ft) {
		double lat1 = Math.toRadians(ft.from.getLatitude()), lat2 = Math.toRadians(ft.to.getLatitude());
		double dLat = lat2 - lat1, dLng = Math.toRadians(ft.to.getLongitude() - ft.from.getLongitude());
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return (float) (6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
	}
}
