/*
 * Drives the app from log-in to the store's map screen and checks the address, the distance to a
 * device placed south of the store, and three route times. It then checks the navigation chooser,
 * which starts an app only when that app's package is installed. Installed packages are faked
 * through the shadow package manager, and RouteFormatter's rules are checked directly.
 */
package com.syrelia.zjsmerchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrelia.zjsmerchant.AppTest;
import com.syrelia.zjsmerchant.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.RouteFormatter;

/** The store's place on the map with its route times, handed over to a navigation app. */
public class AmapLocationActivityTest extends AppTest {

    /** Messages → 系统消息 → store message → 店铺主页 → location: the map at the store, the device 10 km south. */
    private static AmapLocationActivity storeOnMap() {
        // The device is at latitude 39.83. The navigation URI puts the store at 39.92 on the same
        // longitude, 0.09 degrees north, which the screen shows as 10.0 km.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.83);
        here.setLongitude(116.44);
        Context app = RuntimeEnvironment.getApplication();
        // The location is set before launch so that the map screen finds a last known GPS fix when
        // it opens.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        loginSeededMerchant();
        MainActivity main = launch();
        click(main, R.id.rlMsg);
        click(main, R.id.llAppMsg);
        AppMsgActivity messages = next(main);
        // Row 1 of the system list is the store message, which opens the store's information
        // screen.
        click(((RecyclerView) messages.findViewById(R.id.rcy)).getChildAt(1));
        StoreBasicInformationActivity store = next(messages);
        click(store, R.id.btnBuyer);
        StoreHomepageActivity home = next(store);
        click(home, R.id.ift_Location);
        return next(home);
    }

    private static Intent navigate(AmapLocationActivity map, int option) {
        click(map, R.id.btn_DH);
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The option is a button inside the latest popup, the chooser opened by btn_DH. The
        // returned intent is what the app tried to start, or null if it started nothing.
        click(chooser.getContentView().findViewById(option));
        return shadowOf(map).getNextStartedActivity();
    }

    @Test
    public void theStoreIsShownWithItsRouteTimesAndHandedToAmap() {
        AmapLocationActivity map = storeOnMap();
        assertEquals("北京市北京市朝阳区建材路1号", text(map, R.id.tv_Address));
        assertEquals("距离10.0公里", text(map, R.id.tv_distances));
        // Times under an hour show minutes only and longer ones show hours and minutes, the same
        // form formatDuration gives.
        assertEquals("14分钟", text(map, R.id.tv_Minute1));
        assertEquals("1小时59分钟", text(map, R.id.tv_Minute2));
        assertEquals("29分钟", text(map, R.id.tv_Minute3));
        installed("com.autonavi.minimap");
        Intent intent = navigate(map, R.id.menuBtn1);
        assertEquals("com.autonavi.minimap", intent.getPackage());
        assertEquals("androidamap://route/plan/?dlat=39.92&dlon=116.44&dname=北京市北京市朝阳区建材路1号&dev=1&t=0", intent.getDataString());
    }

    @Test
    public void onlyAnInstalledNavigationAppIsOpened() {
        AmapLocationActivity map = storeOnMap();
        // Without that package installed, no activity is started and a toast says the app is
        // missing.
        assertNull(navigate(map, R.id.menuBtn2));
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        installed("com.baidu.BaiduMap");
        assertEquals("baidumap", navigate(map, R.id.menuBtn2).getData().getScheme());
    }

    @Test
    public void routeTimesReadInHoursMinutesOrSeconds() {
        // 3900 / 3600 is 1 and 3900 % 3600 is 300, which gives 5 minutes. 1500 / 1000.0 is 1.5,
        // formatted with one decimal.
        assertEquals("1小时5分钟", RouteFormatter.formatDuration(3900));
        assertEquals("5分钟", RouteFormatter.formatDuration(300));
        assertEquals("40秒", RouteFormatter.formatDuration(40));
        assertEquals("1.5公里", RouteFormatter.formatDistance(1500));
        assertEquals("800米", RouteFormatter.formatDistance(800));
    }

    private static void installed(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String text(AmapLocationActivity map, int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }
}
