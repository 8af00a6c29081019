// Stand-in for AMap 3D map SDK: MarkerOptions.
package com.amap.api.maps.model;

/**
 * Keeps only the position; icon ignores its argument here.
 */
public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
