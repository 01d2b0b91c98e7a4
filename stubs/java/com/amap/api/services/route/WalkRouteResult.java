// Stand-in for the AMap route search SDK's WalkRouteResult (served by no registry).
package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

public class WalkRouteResult {

	private final List<WalkPath> paths;

	WalkRouteResult(WalkPath path) {
		paths = Collections.singletonList(path);
	}

	public List<WalkPath> getPaths() {
		return paths;
	}
}
