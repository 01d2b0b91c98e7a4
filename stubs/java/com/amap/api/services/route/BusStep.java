// Stand-in for the AMap route search SDK's BusStep (served by no registry).
package com.amap.api.services.route;

public class BusStep {

	private final RouteBusLineItem busLine;

	BusStep(RouteBusLineItem busLine) {
		this.busLine = busLine;
	}

	/** Null for a step made on foot. */
	public RouteBusLineItem getBusLine() {
		return busLine;
	}
}
