/*
 * Gets one AMap location fix and reports it through a callback. Each request creates its own
 * client, and on the first update that client is destroyed and the result goes to either the
 * success or the failure handler.
 */
package com.syrelia.zjsmerchant.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.syrelia.zjsmerchant.BaseApplication;

/**
 * 高德单次定位
 */
public class LocationHelper {

    public interface LocationCallback {
        void onLocationSuccess(AMapLocation location);

        void onLocationFailed(AMapLocation location);
    }

    public static void requestLocation(final LocationCallback callback) {
        final AMapLocationClient client = new AMapLocationClient(BaseApplication.getAppContext());
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is destroyed on its first update, so each request reports once and
                // does not keep the client running.
                client.onDestroy();
                // Error code 0 means success. A null location also goes to onLocationFailed, so
                // that handler must accept null.
                if (location != null && location.getErrorCode() == 0) {
                    callback.onLocationSuccess(location);
                } else {
                    callback.onLocationFailed(location);
                }
            }
        });
        client.startLocation();
    }
}
