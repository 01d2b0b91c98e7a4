// Stand-in for the AMap route search SDK's WalkStep (served by no registry).
package com.amap.api.services.route;

public class WalkStep {

	private final String road;

	WalkStep(String road) {
		this.road = road;
	}

	public String getRoad() {
		return road;
	}
}
