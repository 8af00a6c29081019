// Stand-in for AMap 3D map SDK: BitmapDescriptor (a marker or location icon).
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
