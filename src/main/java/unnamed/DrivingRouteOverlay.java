package unnamed;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route on the map: its start and end marked, the camera put over both.
 */
public class DrivingRouteOverlay {
    private final AMap aMap;
    private final LatLng start;
    private final LatLng end;
    private final List<Marker> markers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
    }

    /**
     * The step nodes are not drawn, so this has nothing to hide.
     */
    public void setNodeIconVisibility(boolean visible) {
    }

    /**
     * The route line is not drawn, so there is no line to colour.
     */
    public void setColorfulLine(boolean colorful) {
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.defaultMarker(120))));
        markers.add(aMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.defaultMarker(0))));
    }

    public void zoomToSpan() {
        LatLngBounds bounds = new LatLngBounds.Builder().include(start).include(end).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
    }
}
