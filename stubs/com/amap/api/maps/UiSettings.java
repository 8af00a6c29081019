// Stand-in for AMap 3D map SDK: UiSettings (the map's own controls; none are drawn here).
package com.amap.api.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
