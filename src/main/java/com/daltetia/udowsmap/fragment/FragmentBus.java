/*
 * Shows bus transit options between two stored points in a list. create builds the start and end
 * points from the coordinates held in F, sends an asynchronous bus query and registers a receiver.
 * AMap then calls onBusRouteSearched, which swaps in a new BusAdapter. A 'change' broadcast
 * re-runs the query with the points in stored order for type 0, or reversed for type 1.
 * onDestroyView unregisters the receiver added in create.
 */
package com.daltetia.udowsmap.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.mdx.framework.activity.MFragment;
import com.daltetia.udowsmap.F;
import com.daltetia.udowsmap.R;
import com.daltetia.udowsmap.adapter.BusAdapter;

public class FragmentBus extends MFragment implements RouteSearch.OnRouteSearchListener {

	private ListView lv_busline;
	private RouteSearch routeSearch;
	/**
	 * These stay null unless create sets them. They are kept as fields so the receiver can reuse
	 * them and swap their order.
	 */
	private LatLonPoint startPoint = null;
	private LatLonPoint endPoint = null;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_bus);
		routeSearch = new RouteSearch(getActivity());
		// The listener is attached before the first query is sent, so that query's result reaches
		// this fragment.
		routeSearch.setRouteSearchListener(this);
		lv_busline = (ListView) findViewById(R.id.lv_busline);


		if (!TextUtils.isEmpty("" + F.fromlat) && !TextUtils.isEmpty("" + F.fromlog)) {
			startPoint = new LatLonPoint(F.fromlat, F.fromlog);
		}
		if (!TextUtils.isEmpty("" + F.golat) && !TextUtils.isEmpty("" + F.golog)) {
			endPoint = new LatLonPoint(F.golat, F.golog);
		}
		RouteSearch.BusRouteQuery busRouteQuery;
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
		// The query uses mode 0 and night flag 0 and is limited to the named city. Every later bus
		// query here uses the same settings.
		busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, 0, "常州", 0);

		routeSearch.calculateBusRouteAsyn(busRouteQuery);


		getContext().registerReceiver(update, new IntentFilter("change"));

	}

	private BroadcastReceiver update = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("change")) {
				// A missing 'type' key reads as 0 and gives the forward query. Types other than 0
				// or 1 match no case and are ignored.
				int what = intent.getExtras().getInt("type");
				RouteSearch.BusRouteQuery busRouteQuery;
				RouteSearch.FromAndTo fromAndTo;
				switch (what) {
				case 0:
					fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
					busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, 0, "常州", 0);
					routeSearch.calculateBusRouteAsyn(busRouteQuery);
					getContext().registerReceiver(update, new IntentFilter("UpdateUser"));


					break;
				case 1:
					fromAndTo = new RouteSearch.FromAndTo(endPoint, startPoint);
					busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, 0, "常州", 0);
					routeSearch.calculateBusRouteAsyn(busRouteQuery);
					getContext().registerReceiver(update, new IntentFilter("UpdateUser"));

					break;
				}
			}
		}
	};

	@Override
	public void onDestroyView() {
		getContext().unregisterReceiver(update);
		super.onDestroyView();
	}

	@Override
	public void onBusRouteSearched(BusRouteResult busRouteResult, int code) {
		// Any non-zero code leaves the list showing what it had before.
		if (code != 0) {
			return;
		}
		BusAdapter busAdapter = new BusAdapter(getContext(), busRouteResult.getPaths());
		lv_busline.setAdapter(busAdapter);
		lv_busline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

	}
}
