// Stand-in for AMap search SDK (AMap's route server can't be reached here): a route is the straight line between the two
// points, its time at a fixed speed per mode (drive 40 km/h, bus 20 km/h, walk 5 km/h); results
// come back on the main thread with AMap's success code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

/**
 * Each calculate call measures the distance at once on the caller's thread, then posts one path to
 * the listener; the context and the query's mode and option arguments are ignored here, unlike the
 * SDK.
 */
public class RouteSearch {
    private static final int SUCCESS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }

        /**
         * Metres between the two points from Android's Location.distanceBetween, read from the
         * first slot of the array.
         */
        float distance() {
            float[] result = new float[1];
            Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
            return result[0];
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Divides km/h by 3.6 to get m/s and truncates the result, so 1000 m on foot gives 1000 / (5 /
     * 3.6) ≈ 720 s.
     */
    private static long seconds(float metres, float kmPerHour) {
        return (long) (metres / (kmPerHour / 3.6f));
    }

    public void calculateBusRouteAsyn(final BusRouteQuery query) {
        final float distance = query.fromAndTo.distance();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBusRouteSearched(new BusRouteResult(query.fromAndTo,
                        Collections.singletonList(new BusPath(distance, seconds(distance, 20)))), SUCCESS);
            }
        });
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final float distance = query.fromAndTo.distance();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDriveRouteSearched(new DriveRouteResult(query.fromAndTo,
                        Collections.singletonList(new DrivePath(distance, seconds(distance, 40)))), SUCCESS);
            }
        });
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        final float distance = query.fromAndTo.distance();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onWalkRouteSearched(new WalkRouteResult(query.fromAndTo,
                        Collections.singletonList(new WalkPath(distance, seconds(distance, 5)))), SUCCESS);
            }
        });
    }
}
