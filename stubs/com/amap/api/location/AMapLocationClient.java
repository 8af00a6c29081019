// Stand-in for AMap location SDK (AMap's positioning service can't be reached here): the fix is the device's last known
// location from LocationManager (GPS, else network), named by the device's Geocoder; without one
// the listener gets error 12 as AMap reports a missing fix.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) listener.onLocationChanged(locate());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            // no location permission: reported as no fix below
        }
        AMapLocation location = new AMapLocation(last == null ? "lbs" : last.getProvider());
        if (last == null) {
            location.setErrorCode(12);
            location.setErrorInfo("no location fix");
            return location;
        }
        location.setLatitude(last.getLatitude());
        location.setLongitude(last.getLongitude());
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                location.setProvince(addresses.get(0).getAdminArea());
                location.setCity(addresses.get(0).getLocality());
                location.setDistrict(addresses.get(0).getSubLocality());
            }
        } catch (Exception e) {
            // the place names stay empty
        }
        return location;
    }
}
