// Stand-in for AMap search SDK: DriveRouteResult.
package com.amap.api.services.route;

import java.util.List;

/**
 * Holds the start, end and drive paths as given.
 */
public class DriveRouteResult extends RouteResult {
    private final List<DrivePath> paths;

    DriveRouteResult(RouteSearch.FromAndTo fromAndTo, List<DrivePath> paths) {
        super(fromAndTo);
        this.paths = paths;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
