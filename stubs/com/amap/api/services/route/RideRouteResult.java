// Stand-in for AMap search SDK: RideRouteResult (riding routes are not searched here).
package com.amap.api.services.route;

public class RideRouteResult {
}
