/*
 * Starts route navigation in an installed map app. Each navigate method first checks through
 * isAppInstalled that the target package is present, then starts an ACTION_VIEW intent with that
 * app's URI, or shows a short Toast when the package is missing. navigateToBaidu converts
 * coordinates with gcj02ToBd09 first, and navigateToTencent takes address before latitude and
 * longitude.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe ：调起地图导航的工具类
 */
public class MapNavigator {

    /**
     * Scales the angle arguments of the small sine and cosine terms in gcj02ToBd09.
     */
    public static double PI = 3.14159265358979324;


    /**
     * 高德地图导航
     * @param latitude 纬度
     * @param longitude 经度
     */
    public static void navigateToAmap(Context context, String latitude, String longitude, String address) {
        // 先判断是否安装高德
        if (isAppInstalled(context, "com.autonavi.minimap")) {
            // Failures while building or starting the intent are caught and printed here, unlike
            // in the other two navigate methods.
            try {
                String url = "androidamap://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dname="+address+"&dev=1&t=0";
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 百度地图导航
     */
    public static void navigateToBaidu(Context context, String latitude, String longitude, String address) {
        // 先判断是否安装百度
        if (isAppInstalled(context, "com.baidu.BaiduMap")) {
            // Empty or null strings fall back to 0, while non-numeric text makes
            // Double.parseDouble throw NumberFormatException.
            double lat = 0;
            if(!TextUtils.isEmpty(latitude)){
                lat = Double.parseDouble(latitude);
            }
            double lon = 0;
            if(!TextUtils.isEmpty(longitude)){
                lon = Double.parseDouble(longitude);
            }
            // bd[0] is latitude and bd[1] longitude, written into the URI in that lat,lon order.
            double[] bd = gcj02ToBd09(lat, lon);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("baidumap://map/direction?destination=" + bd[0] + "," + bd[1] + "&mode=driving"));
            context.startActivity(intent);        } else {
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 腾讯地图导航
     * @param latitude 纬度
     * @param longitude 经度
     */
    public static void navigateToTencent(Context context, String address, String latitude, String longitude) {
        // 先判断是否安装腾讯地图
        if (isAppInstalled(context, "com.tencent.map")) {
            double lat = 0;
            if(!TextUtils.isEmpty(latitude)){
                lat = Double.parseDouble(latitude);
            }
            double lon = 0;
            if(!TextUtils.isEmpty(longitude)){
                lon = Double.parseDouble(longitude);
            }
            // Unlike navigateToBaidu, the parsed coordinates go into tocoord without conversion,
            // and an empty latitude appears as 0.0.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=" + address + "&tocoord=" + lat + "," + lon + "&policy=0&referer=appName"));
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
        }
    }


    private static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // A null list counts as nothing installed, so the method returns false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }

        return pName.contains(packageName);
    }

    /**
     * 谷歌地图转百度地图
     * @return {纬度, 经度}
     */
    public static double[] gcj02ToBd09(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        // Works in polar form, where z is the distance from the origin plus a tiny
        // latitude-dependent term and theta is the angle plus a tiny longitude-dependent term.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        // Adds fixed offsets of 0.0065 to longitude and 0.006 to latitude, so input (0, 0) gives z
        // = 0 and the result {0.006, 0.0065}.
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }

}
