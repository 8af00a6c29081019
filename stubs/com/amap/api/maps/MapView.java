// Stand-in for AMap 3D map SDK (its map needs a native library, which doesn't load here): MapView shows the camera target,
// the markers and the device location as text.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;

/**
 * A TextView whose show lists the camera centre, markers and device location; its lifecycle calls
 * are empty here, unlike the SDK's, except onDestroy, which stops the location layer.
 */
public class MapView extends TextView {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    void show() {
        StringBuilder text = new StringBuilder();
        if (map.getCameraPosition() != null) {
            text.append("center ").append(map.getCameraPosition().target.latitude).append(", ")
                    .append(map.getCameraPosition().target.longitude).append('\n');
        }
        for (Marker marker : map.getMapScreenMarkers()) {
            text.append("marker ").append(marker.getPosition().latitude).append(", ")
                    .append(marker.getPosition().longitude).append('\n');
        }
        if (map.getMyLocation() != null) {
            text.append("me ").append(map.getMyLocation().getLatitude()).append(", ")
                    .append(map.getMyLocation().getLongitude());
        }
        setText(text);
    }
}
