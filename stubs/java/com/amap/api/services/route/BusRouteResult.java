// Stand-in for the AMap route search SDK's BusRouteResult (served by no registry).
package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

public class BusRouteResult {

	private final List<BusPath> paths;

	BusRouteResult(BusPath path) {
		paths = Collections.singletonList(path);
	}

	public List<BusPath> getPaths() {
		return paths;
	}
}
