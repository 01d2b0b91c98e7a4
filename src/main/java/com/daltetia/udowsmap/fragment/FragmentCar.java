/*
 * Shows driving routes between two stored points and can hand the trip to an external map app.
 * create wires a click handler that builds a direction intent, takes the start and end points from
 * F and sends an asynchronous drive query. It also registers a receiver for 'change' broadcasts,
 * which re-run the query forward for type 0 or reversed for type 1. AMap delivers results to
 * onDriveRouteSearched, which replaces the list adapter, and onDestroyView unregisters the
 * receiver.
 */
package com.daltetia.udowsmap.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.mdx.framework.activity.MFragment;
import com.daltetia.udowsmap.F;
import com.daltetia.udowsmap.R;
import com.daltetia.udowsmap.adapter.DriveAdapter;

import java.net.URISyntaxException;

public class FragmentCar extends MFragment implements RouteSearch.OnRouteSearchListener {
	private TextView tv_my_map;
	private ListView lv_busline;
	private RouteSearch routeSearch;
	private LatLonPoint startPoint = null;
	private LatLonPoint endPoint = null;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_car);
		routeSearch = new RouteSearch(getActivity());
		routeSearch.setRouteSearchListener(this);
		lv_busline = (ListView) findViewById(R.id.lv_busline);
		tv_my_map = (TextView) findViewById(R.id.tv_my_map);
		tv_my_map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// F.isChange picks the direction. When true, the route runs from the
				// F.fromlat/fromlog point to the F.golat/golog point; when false it runs the other
				// way, and the name labels swap to match.
				if (F.isChange){
					try {
						// Intent.getIntent parses this text, including the part after '#Intent;'
						// that names the scheme and package. It throws URISyntaxException on
						// malformed text, which is caught below.
						Intent intent = Intent
								.getIntent("intent://map/direction?" +
										"origin=latlng:" + F.fromlat + "," + F.fromlog + "|name:我的位置" +
										"&destination=latlng:" + F.golat + "," + F.golog + "|name:" + F.storeName +
										"&mode=driving" +
										"&region=常州" +
										"&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
						// startActivity runs only when the package is found on the device.
						// Otherwise the tap only writes a log line.
						if (isInstalled("com.baidu.BaiduMap")) {
							startActivity(intent);
							Log.e("GasStation", "百度地图客户端已经安装");
						} else {
							Log.e("GasStation", "没有安装百度地图客户端");
						}
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
				}else {

					try {
						Intent intent = Intent
								.getIntent("intent://map/direction?" +
										"origin=latlng:" + F.golat + "," + F.golog + "|name:" + F.storeName +
										"&destination=latlng:" + F.fromlat + "," + F.fromlog + "|name:我的位置" +
										"&mode=driving" +
										"&region=常州" +
										"&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
						if (isInstalled("com.baidu.BaiduMap")) {
							startActivity(intent);
							Log.e("GasStation", "百度地图客户端已经安装");
						} else {
							Log.e("GasStation", "没有安装百度地图客户端");
						}
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
				}

			}
		});


		if (!TextUtils.isEmpty("" + F.fromlat)
				&& !TextUtils.isEmpty("" + F.fromlog)) {
			startPoint = new LatLonPoint(F.fromlat, F.fromlog);
		}
		if (!TextUtils.isEmpty("" + F.golat)
				&& !TextUtils.isEmpty("" + F.golog)) {
			endPoint = new LatLonPoint(F.golat, F.golog);
		}
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
				startPoint, endPoint);
		// The query uses mode 0 with no waypoints, no areas to avoid and an empty avoided-road
		// name. The receiver reuses the same settings.
		RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo,
				0, null, null, "");
		routeSearch.calculateDriveRouteAsyn(driveRouteQuery);

		getContext().registerReceiver(update, new IntentFilter("change"));
	}

	private BroadcastReceiver update = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("change")) {
				// A missing 'type' key reads as 0, which repeats the forward query. Other values
				// fall through the switch and do nothing.
				int what = intent.getExtras().getInt("type");
				RouteSearch.FromAndTo fromAndTo;
				RouteSearch.DriveRouteQuery driveRouteQuery;
				switch (what) {
					case 0:
						fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
						driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
						routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
						break;
					case 1:
						fromAndTo = new RouteSearch.FromAndTo(endPoint, startPoint);
						driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
						routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
						break;
				}
			}
		}
	};

	@Override
	public void onDestroyView() {
		// This pairs with the registration at the end of create. Unregistering a receiver that was
		// never registered throws, so create must have run first.
		getContext().unregisterReceiver(update);
		super.onDestroyView();
	}

	@Override
	public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int code) {
		// Only a zero code replaces the list with a fresh DriveAdapter. Any other code keeps what
		// is already shown.
		if (code == 0) {
			DriveAdapter driveAdapter = new DriveAdapter(getContext(), result.getPaths());
			lv_busline.setAdapter(driveAdapter);
			lv_busline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				}
			});
		}

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * exception is turned into false.
	 */
	private boolean isInstalled(String packageName) {
		try {
			getContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
