// Stand-in for AMap location SDK: AMapLocationClientOption.
package com.amap.api.location;

/**
 * Options holder whose setLocationMode ignores the mode here; the SDK applies it.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
