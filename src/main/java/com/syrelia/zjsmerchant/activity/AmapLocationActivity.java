/*
 * Shows a destination passed in through intent extras as a marker on an AMap map, tracks the
 * device position through the map's location source, and shows driving, walking and bus estimates
 * from that position to the destination. start() packs latitude, longitude and title into the
 * extras, and initViews reads them back, centers the camera on the destination and installs this
 * activity as the map's LocationSource. Each successful fix stores currentPoint and the city code,
 * then sends three asynchronous route searches whose callbacks fill the labels and draw the
 * driving route. The navigation button opens a popup that hands the destination to an external map
 * app through MapNavigator, and the map lifecycle calls are forwarded to mapView.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import unnamed.BasePopupWindow;
import unnamed.DrivingRouteOverlay;
import unnamed.LogUtils;
import unnamed.MapNavigator;
import unnamed.RouteFormatter;

public class AmapLocationActivity extends TopBarBaseActivity implements
        LocationSource, AMapLocationListener, RouteSearch.OnRouteSearchListener {

    /**
     * Assigned in initViews; the lifecycle overrides below use it without a null check, so
     * initViews must have run before any of them.
     */
    MapView mapView = null;
    AMap aMap;
    MyLocationStyle locationStyle;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.tv_distances)
    TextView tvDistances;
    @BindView(R.id.tv_Minute1)
    TextView tvMinute1;
    @BindView(R.id.tv_Minute2)
    TextView tvMinute2;
    @BindView(R.id.tv_Minute3)
    TextView tvMinute3;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private OnLocationChangedListener locationListener;
    /**
     * currentPoint stays null until the first successful fix; targetPoint is set once in initViews
     * from the extras, and both become the endpoints of every query in searchRoute.
     */
    private LatLonPoint currentPoint, targetPoint;
    private RouteSearch routeSearch;
    /**
     * Only the latest successful drive result is kept; walkResult and busResult below follow the
     * same rule for their modes.
     */
    private DriveRouteResult driveResult;
    /**
     * The overlay currently drawn on the map; onDriveRouteSearched treats null here as the first
     * route and fits the camera only in that case.
     */
    private DrivingRouteOverlay drivingRouteOverlay;
    /**
     * City code from the latest fix, passed to bus queries, which need a city besides the two
     * endpoints.
     */
    private String currentCityCode;
    private WalkRouteResult walkResult;
    private BusRouteResult busResult;
    LatLng targetLatLng;
    MapChooserPopup mapChooser;//高德 百度 弹框封装
    /**
     * The popup is rebuilt on every tap, so mapChooser always refers to the most recently shown
     * one.
     */
    @OnClick(R.id.btn_DH)
    public void onViewClicked() {
        mapChooser = new MapChooserPopup(this);
        mapChooser.show(this);
    }
    @BindView(R.id.btn_DH)
    Button btnDH;
    /**
     * Local mode selectors compared only inside searchRoute to pick the query type; they are never
     * passed to the search API.
     */
    private final int driveMode = 2,walkMode=3,busMode = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_amap_location;
    }

    /**
     * The keys written here ("latitude", "longitude", "title") must match those read back in
     * initViews and in the popup's click handlers.
     */
    public static void start(Activity activity, double latitude, double longitude, String title) {
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        bundle.putString("title", title);
        IntentUtil.startActivityWithExtras(activity, AmapLocationActivity.class, bundle);
    }

    /**
     * MapView needs the host's lifecycle; this override and the three below each call the matching
     * MapView method after super.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Order matters here: mapView.onCreate must receive the saved state before getMap, and the map
     * must exist before initTopBarViews styles it and registers the location source.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        tvAddress.setText(getIntent().getStringExtra("title"));
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initTopBarViews();
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        // Logs the destination as latitude and longitude joined by "---".
        LogUtils.log((Object) (getIntent().getDoubleExtra("latitude", 39.90403) + "---" + getIntent().getDoubleExtra("longitude", 116.407525)));
        // Missing extras fall back to the same default coordinates the popup uses; targetLatLng
        // drives the camera and marker, while targetPoint is the route-search form of the same
        // position.
        targetLatLng = new LatLng(getIntent().getDoubleExtra("latitude", 39.90403),
                getIntent().getDoubleExtra("longitude", 116.407525));
        targetPoint = new LatLonPoint(getIntent().getDoubleExtra("latitude", 39.90403),
                getIntent().getDoubleExtra("longitude", 116.407525));
        // CameraPosition(target, zoom, tilt, bearing): zoom 18 with no tilt and no rotation,
        // centered on the destination.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(targetLatLng,
                18, 0, 0));

        moveCamera(cu);
        // The destination marker uses the library's default marker icon.
        aMap.addMarker(new MarkerOptions().position(targetLatLng).icon(BitmapDescriptorFactory.defaultMarker(0)));
    }

    /**
     * Nothing is loaded here; all data arrives through the location and route-search callbacks.
     */
    @Override
    public void loadData() {

    }

    /**
     * No view is handed to the base class from this screen.
     */
    @Override
    public View initNetReceiver() {
        return null;
    }


    /**
     * Styles the my-location dot and makes this activity the location source; with that source
     * set, enabling my-location is what leads the map to call activate(), which starts the
     * location client.
     */
    private void initTopBarViews() {
        //设定自定义定位蓝点
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        locationStyle.strokeColor(android.graphics.Color.BLACK);
        locationStyle.myLocationType(5);
        // Alpha 0 makes the accuracy circle fill transparent, and with stroke width 0 no circle is
        // visible around the dot.
        locationStyle.radiusFillColor(android.graphics.Color.argb(0, 0, 0, 180));
        locationStyle.strokeWidth(0.0f);
        // Interval of 10000 ms set on the dot style; the location client's own option below sets
        // only accuracy mode.
        locationStyle.interval(10000);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setLocationSource(this);
        // The built-in my-location button is hidden, while the dot itself is still shown by the
        // next call.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
    }

    //region 地图移动到某一点
    private void moveCamera(CameraUpdate update) {
        aMap.moveCamera(update);

    }
    //endregion

    //region  定位回调
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

        // Stored so onLocationChanged can push each fix to the map's blue dot.
        locationListener = onLocationChangedListener;

        // The client is created and started only while none exists, so repeated activate calls
        // just swap the listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();

        }
    }

    /**
     * Stops and destroys the client and nulls it, so the next activate builds a fresh one; nulling
     * the listener makes any late fix be dropped.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes arriving while the source is deactivated, or null fixes, are ignored entirely.
        if (locationListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {

                // Overwritten on every successful fix, so each new set of three searches starts
                // from the newest position; each passes routeType 0 as the query's mode argument.
                currentPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                currentCityCode = aMapLocation.getCityCode();
                //显示系统小蓝点
                locationListener.onLocationChanged(aMapLocation);

                //搜索路线
                searchRoute(driveMode, 0);
                searchRoute(walkMode,0);
                searchRoute(busMode,0);
            } else {
                // A non-zero error code only shows a toast with the code and message; currentPoint
                // keeps its previous value.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                ToastUtils.show(errText);


            }
        }
    }
    //endregion

    /**
     * 驾车路线规划
     */
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Only rCode 1000 is handled, and any other code is ignored with no toast; a null result
        // or null path list shows no_result, while an empty list leaves the labels as they were.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveResult = result;
                    // Only the first proposed path is shown and measured.
                    final DrivePath drivePath = driveResult.getPaths()
                            .get(0);
                    if(drivePath == null) {
                        return;
                    }
                    // A new overlay is built for each result and replaces the previous one.
                    // addToMap draws it, and zoomToSpan fits the camera to the first route.
                    DrivingRouteOverlay previousOverlay = drivingRouteOverlay;
                    // Removing the old overlay first keeps a single driving route on the map when
                    // a later fix brings a new result.
                    if (previousOverlay != null) {
                        previousOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap,
                            drivePath,
                            driveResult.getStartPos(),
                            driveResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setColorfulLine(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Fitting the camera only for the first route keeps later updates, which
                    // follow every fix, from overriding the user's zoom.
                    if (previousOverlay == null) {
                        drivingRouteOverlay.zoomToSpan();
                    }
                    // Distance and duration are cast to int, dropping any fraction before
                    // formatting.
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = RouteFormatter.formatDuration(dur) + "(" + RouteFormatter.formatDistance(dis) + ")";
                    // Driving fills both the distance label and tvMinute1; walking and bus fill
                    // only tvMinute2 and tvMinute3.
                    tvDistances.setText("距离" + RouteFormatter.formatDistance(dis));
                    tvMinute1.setText(RouteFormatter.formatDuration(dur));

                } else if (result != null && result.getPaths() == null) {

                    ToastUtils.show(getString(R.string.no_result));
                }
            } else {
                ToastUtils.show(getString(R.string.no_result));
            }
        }
    }


    /**
     * 公交路线查询
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    busResult = result;
                    // Same rCode and null handling as the drive callback; only the first bus
                    // path's duration is shown and no distance.
                    tvMinute3.setText(RouteFormatter.formatDuration((int) busResult.getPaths().get(0).getDuration()));

                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.show(getString(R.string.no_result));
                }
            } else {
                ToastUtils.show(getString(R.string.no_result));
            }
        }
    }

    /**
     * 步行路线查询
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    walkResult = result;
                    final WalkPath drivePath = walkResult.getPaths()
                            .get(0);
                    if(drivePath == null) {
                        return;
                    }
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = RouteFormatter.formatDuration(dur) + "(" + RouteFormatter.formatDistance(dis) + ")";
                    // Same rCode and null handling as the drive callback; the walking duration
                    // goes to tvMinute2 and no overlay is drawn.
                    tvMinute2.setText(RouteFormatter.formatDuration(dur));

                } else if (result != null && result.getPaths() == null) {

                    ToastUtils.show(getString(R.string.no_result));
                }
            } else {
                ToastUtils.show(getString(R.string.no_result));
            }
        }
    }

    /**
     * Ride results are ignored; searchRoute never issues a ride query.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * 路线搜索
     */
    public void searchRoute(int mode, int routeType) {
        // Results arrive asynchronously in the on...RouteSearched callbacks registered in
        // initViews; a mode matching none of the three branches sends nothing.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                currentPoint, targetPoint);
        if (mode == busMode) {
            // routeType is the bus query mode here and the drive query mode below; walk queries
            // ignore it.
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, routeType, currentCityCode,
                    0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (mode == driveMode) {
            // Driving query with no waypoints, no avoided areas and an empty avoided-road string.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, routeType, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (mode == walkMode) {
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
            routeSearch.calculateWalkRouteAsyn(query);
        }
    }

    /**
     * Bottom popup with two navigation options and a cancel button; each option dismisses first,
     * then passes the destination from the extras as strings, using the same defaults as
     * initViews.
     */
    private class MapChooserPopup
            extends BasePopupWindow<Void> {

        public MapChooserPopup(Activity activity) {
            super(activity, null);
        }

        @Override
        protected View createView(Void data) {
            final View contentView = View.inflate(context, R.layout.bottompushpopupwindow, null);
            TextView menuBtn1 = (TextView) contentView.findViewById(R.id.menuBtn1);
            TextView menuBtn2 = (TextView) contentView.findViewById(R.id.menuBtn2);
            menuBtn1.setText("高德地图");
            menuBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // String.valueOf turns each double into text, for example 39.90403 becomes
                    // "39.90403".
                    MapNavigator.navigateToAmap(AmapLocationActivity.this,
                            String.valueOf(getIntent().getDoubleExtra("latitude", 39.90403)),
                            String.valueOf(getIntent().getDoubleExtra("longitude", 116.407525)),
                            getIntent().getStringExtra("title"));
                }
            });
            menuBtn2.setText("百度地图");
            menuBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                    MapNavigator.navigateToBaidu(AmapLocationActivity.this,
                            String.valueOf(getIntent().getDoubleExtra("latitude", 39.90403)),
                            String.valueOf(getIntent().getDoubleExtra("longitude", 116.407525)),
                            getIntent().getStringExtra("title"));
                }
            });
            // Cancel only closes the popup.
            contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return contentView;
        }
    }
}
