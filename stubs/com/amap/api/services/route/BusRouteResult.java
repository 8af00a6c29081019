// Stand-in for AMap search SDK: BusRouteResult.
package com.amap.api.services.route;

import java.util.List;

/**
 * Holds the start, end and bus paths as given.
 */
public class BusRouteResult extends RouteResult {
    private final List<BusPath> paths;

    BusRouteResult(RouteSearch.FromAndTo fromAndTo, List<BusPath> paths) {
        super(fromAndTo);
        this.paths = paths;
    }

    public List<BusPath> getPaths() {
        return paths;
    }
}
