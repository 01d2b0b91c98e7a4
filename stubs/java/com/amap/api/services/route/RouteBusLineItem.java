// Stand-in for the AMap route search SDK's RouteBusLineItem (served by no registry).
package com.amap.api.services.route;

public class RouteBusLineItem {

	private final String busLineName;

	RouteBusLineItem(String busLineName) {
		this.busLineName = busLineName;
	}

	public String getBusLineName() {
		return busLineName;
	}
}
