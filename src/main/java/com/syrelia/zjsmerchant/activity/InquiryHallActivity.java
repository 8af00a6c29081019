/*
 * Shows three tabs of inquiry pages, with a tab strip above a ViewPager, plus a drop-down filter
 * panel with a city picker and an authentication toggle. initViews builds one
 * InquiryHallStatusFragment per tab title and binds the tab strip to the pager. It then queues a
 * message that starts a background thread to parse a province and city JSON asset; the results are
 * swapped in on the main thread and pushed into the wheel picker. Tapping the filter row, when
 * logged in, shows a PopupWindow whose content view is inflated once and reused. Choices are
 * written into the static cityFilter and authenticateFilter fields, after which the current page's
 * fragment is told to reset.
 */
package com.syrelia.zjsmerchant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.FragmentListAdapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.fragment.InquiryHallStatusFragment;
import com.syrelia.zjsmerchant.model.JsonBean;
import com.syrelia.zjsmerchant.utils.AssetReader;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.LocationHelper;
import com.syrelia.zjsmerchant.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.OnOptionsSelectChangeListener;
import unnamed.JsonArray;
import unnamed.WheelOptions;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class InquiryHallActivity extends TopBarBaseActivity {

    public static final int REQUEST_CODE = 110;

    @BindView(R.id.llInquiryHall)
    LinearLayout llInquiryHall;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.iftSanjiao)
    IconFontTextView iftSanjiao;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;//配合使用,实现标签指示器带有色彩渐变效果
    @BindView(R.id.view_pager)
    ViewPager mViewPager;//标签的翻页，配合使用
    /**
     * Anchor for the filter panel: showPopup drops the panel just below this view and, on API 24,
     * sizes it from this view's position.
     */
    @BindView(R.id.line)
    View root;

    /**
     * Holds only the panel that is currently shown. showPopup creates a new PopupWindow on every
     * call, and the dismiss listener sets this back to null.
     */
    private PopupWindow popupWindow;
    /**
     * Inflated once in initTopBarViews and reused on every opening, so widget state such as the
     * chosen city text survives between openings.
     */
    private View popupContentView, popupBackground;//PopupWindow，弹窗布局，背景空白部分

    /**
     * 以下为选择框的控件
     */
    private TextView chooseCityText, locationNowText;//城市列表文字，定位的文字
    private IconFontTextView authenticateIcon;//可选认证
    private RadioGroup radioGroupFirst, radioGroupSecond;
    LinearLayout tryLocationLayout;//重新定位
    LinearLayout optionsPickerContainer;


    /**
     * Key under which start stores its int extra.
     */
    private static String statusExtraKey = "status";//参数key值
    /**
     * Filled in tab order, so index i is both ViewPager page i and tab i. The filter handlers rely
     * on this when they cast the entry at the current page.
     */
    private List<Fragment> fragments = new ArrayList<>();//fragment集合
    private FragmentListAdapter pagerAdapter;//viewpager适配器
    String[] tabTitles = {"综合排序", "最新发布", "即将截止"};//tab标题


    /**
     * 筛选条件
     */
    public static String cityFilter = "";
    /**
     * Static, so both filters are shared by every instance and keep their values after this
     * activity closes. authenticateFilter is null for no authentication filter and 1 when the
     * toggle is on.
     */
    public static Integer authenticateFilter;

    /**
     * 以下为解析定位信息的
     */
    private static final int MSG_LOAD_CITIES = 1;
    /**
     * MSG_LOAD_CITIES starts the parsing thread; MSG_CITIES_READY marks the data loaded and
     * refreshes the picker if it exists.
     */
    private static final int MSG_CITIES_READY = 2;
    private static final int MSG_RESERVED_3 = 3;

    private WheelOptions optionsPicker;
    /**
     * Assigned once; the null check in the handler stops a repeated MSG_LOAD_CITIES from starting
     * a second parse.
     */
    private Thread loadThread;
    private boolean citiesLoaded = false;
    /**
     * Before parsing finishes these are empty lists, not null. When it finishes they are replaced
     * whole on the main thread rather than changed in place. cityNames.get(i) holds province i's
     * city names, and areaNames.get(i).get(j) holds the areas of city j in province i.
     */
    private ArrayList<JsonBean> provinces = new ArrayList<>();//省
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();//城市
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();//地区
    /**
     * Opaque ARGB colors for the wheel picker: the first for items away from the center, the
     * second for the centered item.
     */
    public int normalTextColor = 0xFFA8A8A8;
    public int selectedTextColor = 0xFF2A2A2A;

    /**
     * Created during field initialization on the main thread, so handleMessage and any Runnable
     * posted to this handler run on the main looper. That is where the city lists are swapped and
     * read.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_CITIES:
                    // Runs on the main thread, so this check and the assignment below cannot race
                    // with another MSG_LOAD_CITIES.
                    if (loadThread == null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        loadThread.start();
                    }
                    break;
                case MSG_CITIES_READY:
                    // If the panel has not been built yet, optionsPicker is null and nothing is
                    // refreshed here; initTopBarViews then feeds the already loaded lists when it
                    // creates the picker. If the panel was built earlier with empty lists, this
                    // call replaces them. Areas are not passed.
                    citiesLoaded = true;
                    if (optionsPicker != null) {
                        optionsPicker.setPicker(provinces, cityNames, null);
                    }
                    break;
                case MSG_RESERVED_3:
                    break;
            }
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_inquirymanager_magicindicator_viewpager;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Fragments and the tab strip are built before city loading begins, and loading is only
        // queued, so the parsing thread starts on a later turn of the looper, after initViews
        // returns.
        setTitle("询价大厅");
        setRightIconText(R.string.iconfont_search);
        llInquiryHall.setVisibility(View.GONE);
        initFragments();
        messageHandler.sendEmptyMessage(MSG_LOAD_CITIES);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(InquiryHallActivity.this, InquiryHallSearchActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Acts only on the filter row, and only when UserSession.checkLoggedIn approves. The arrow
     * glyph is switched to its open state and tinted before the panel is shown, and showPopup's
     * dismiss listener restores it.
     */
    @OnClick({2131296728, 2131296730})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llFilter:
                if (UserSession.checkLoggedIn(InquiryHallActivity.this)) {
                    iftSanjiao.setText(getResources().getString(R.string.iconfont_sanjiaosahng));
                    iftSanjiao.setTextColor(getResources().getColor(R.color.colorAccent));
                    showPopup(initTopBarViews());
                }
                break;
        }
    }

    /**
     * 功能描述：初始化选择框的控件及监听
     */
    private View initTopBarViews() {
        // The block runs only on the first opening: later calls return the same view, so no
        // listener is attached twice and the picker is configured once.
        if (popupContentView == null) {

            popupContentView = LayoutInflater.from(this).inflate(R.layout.popwindow_inquiryhall, null);
            popupBackground = popupContentView.findViewById(R.id.llbg);

            chooseCityText = (TextView) popupContentView.findViewById(R.id.tvChooseCity);
            locationNowText = (TextView) popupContentView.findViewById(R.id.tvLocationNow);
            tryLocationLayout = (LinearLayout) popupContentView.findViewById(R.id.llTryLocation);
            authenticateIcon = (IconFontTextView) popupContentView.findViewById(R.id.iftChooseAuthenticate);
            // The icon starts in its selected state when an authentication filter from an earlier
            // visit is still set, since authenticateFilter is static.
            if (authenticateFilter != null) {
                authenticateIcon.setText(getResources().getString(R.string.iconfont_picture_select));
            }
            optionsPickerContainer = (LinearLayout) popupContentView.findViewById(R.id.optionspicker);

            // Tapping the blank area around the panel dismisses it without changing any filter.
            popupBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });

            authenticateIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    // The toggle is driven by the icon's current glyph, not by authenticateFilter.
                    // The normal glyph becomes the selected glyph with filter 1; any other glyph
                    // becomes the normal glyph with filter null. The panel is dismissed first,
                    // then the fragment at the current pager index is reset so it reloads with the
                    // new filter.
                    if (authenticateIcon.getText().toString().equals(getResources().getString(R.string.iconfont_picture_normal))) {
                        authenticateIcon.setText(getResources().getString(R.string.iconfont_picture_select));
                        authenticateFilter = 1;
                    } else {
                        authenticateIcon.setText(getResources().getString(R.string.iconfont_picture_normal));
                        authenticateFilter = null;
                    }

                    //筛选条件
                    ((InquiryHallStatusFragment) fragments.get(mViewPager.getCurrentItem())).resetState();
                }
            });

            chooseCityText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    // Takes whatever the city text shows, which the wheel listener below keeps in
                    // step with the picker. Before any wheel change, it holds whatever text the
                    // layout gave it.
                    cityFilter = chooseCityText.getText().toString();

                    //筛选条件
                    ((InquiryHallStatusFragment) fragments.get(mViewPager.getCurrentItem())).resetState();
                }
            });

            locationNowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    // Takes the text last written by the location callbacks below, then resets the
                    // current page's fragment.
                    cityFilter = locationNowText.getText().toString();

                    //筛选条件
                    ((InquiryHallStatusFragment) fragments.get(mViewPager.getCurrentItem())).resetState();
                }
            });

            // Each tap starts a new location request. The callbacks only change the displayed text
            // and leave cityFilter alone until the user taps that text.
            tryLocationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进行定位
                    LocationHelper.requestLocation(new LocationHelper.LocationCallback() {
                        @Override
                        public void onLocationSuccess(AMapLocation location) {
                            locationNowText.setText(location.getCity());
                        }

                        @Override
                        public void onLocationFailed(AMapLocation location) {
                            locationNowText.setText("定位失败");
                        }
                    });
                }
            });

            // 获取内容区域的加载
            optionsPicker = new WheelOptions<>(optionsPickerContainer, false);
            optionsPicker.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                @Override
                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    // Indexes cityNames by province and then city. An empty city name falls back
                    // to the province name: with options1 = 2 and options2 = 0, an empty
                    // cityNames.get(2).get(0) shows provinces.get(2).getName(). The third index is
                    // ignored.
                    if (TextUtils.isEmpty(cityNames.get(options1).get(options2))) {
                        chooseCityText.setText(provinces.get(options1).getName());
                    } else {
                        chooseCityText.setText(cityNames.get(options1).get(options2));
                    }
                }
            });
            optionsPicker.setTextContentSize(16);
            optionsPicker.setCyclic(false, false, false);
            optionsPicker.setDividerColor(Color.WHITE);
            optionsPicker.setDividerType(WheelView.DividerType.WRAP);
            optionsPicker.setLineSpacingMultiplier(1.8f);
            optionsPicker.setTextColorOut(normalTextColor);
            optionsPicker.setTextColorCenter(selectedTextColor);
            optionsPicker.isCenterLabel(false);
            // Fills the wheels with whatever lists are current. They are empty if parsing has not
            // finished, in which case MSG_CITIES_READY fills them later.
            optionsPicker.setPicker(provinces, cityNames, null);
        }

        return popupContentView;
    }

    /**
     * 功能描述：初始化Fragments
     */
    private void initFragments() {
        // Clearing first keeps exactly one fragment per tab if this runs again.
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // Page indexes 0 to 2 follow the order of tabTitles, which is the order the tab strip
            // shows.
            InquiryHallStatusFragment fragment = InquiryHallStatusFragment.newInstance(i);
            fragments.add(fragment);
        }

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
    }

    /**
     * 解析定位数据
     */
    private void loadCityData() {
        // Runs on the background thread the handler starts. It builds only local lists and hands
        // them over through messageHandler, so the fields the picker reads are never changed off
        // the main thread.
        AssetReader reader = new AssetReader();
        String tempString = reader.readAsset(InquiryHallActivity.this, "province.json");
        // parseCityJson returns an empty list on failure, in which case the loops do nothing and
        // empty lists are published.
        final ArrayList<JsonBean> jsonBean = parseCityJson(tempString);
        final ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaNameList = new ArrayList<>();

        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            if (jsonBean.get(i).getName().equals("重庆市") || jsonBean.get(i).getName().equals("北京市")
                    || jsonBean.get(i).getName().equals("天津市") || jsonBean.get(i).getName().equals("上海市")) {
            }

            // cityNameList and areaNameList are appended in province order, so index i in provinces,
            // cityNameList and areaNameList always refers to the same province.
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {        //该省的城市列表（第二级）
                String cityName = jsonBean.get(i).getCityList().get(j).getName();
                cityList.add(cityName);

                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                // A city whose area list is null or empty gets a single empty string, so each city
                // contributes one inner list with at least one element; a city with area [] yields
                // [""].
                if (jsonBean.get(i).getCityList().get(j).getArea() == null
                        || jsonBean.get(i).getCityList().get(j).getArea().size() == 0){
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                }
                provinceAreaList.add(cityAreaList);//添加该省所有地区数据
            }
            cityNameList.add(cityList);
            areaNameList.add(provinceAreaList);
        }
        // The swap happens on the main thread, and MSG_CITIES_READY is sent only after it, so the
        // handler's setPicker sees the loaded lists.
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                provinces = jsonBean;
                cityNames = cityNameList;
                areaNames = areaNameList;
                messageHandler.sendEmptyMessage(MSG_CITIES_READY);
            }
        });
    }

    /**
     * 功能描述：初始化标签指示器
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        CommonNavigator commonNavigator = new CommonNavigator(InquiryHallActivity.this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);//均匀布局
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            //为每个tab填充数据
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Text size is read in pixels from a dimension resource and applied with
                // COMPLEX_UNIT_PX, so no further unit conversion is made.
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_tv_main_090909));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize30));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager; ViewPagerHelper.bind below carries pager
                        // scrolling back to the indicator, so both stay in step.
                        mViewPager.setCurrentItem(index);//绑定ViewPager
                    }
                });
                return colorTransitionPagerTitleView;
            }

            //注意修改LinePagerIndicator的颜色、宽度、高度都写在这里面
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are converted from dp to pixels, so the line is 2dp tall and 10dp wide,
                // with 3dp corners, at any screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));//矩形高度
                indicator.setLineWidth(UIUtil.dip2px(context, 10.0));//矩形宽度
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));//矩形圆角半径
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3b88eb"));//矩形颜色
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Links page-change events of the pager to the indicator so the highlighted tab follows
        // swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    /**
     * 功能描述：Json工具解析定位
     */
    public ArrayList<JsonBean> parseCityJson(String result) {//Gson 解析
        // Entries are added one by one, so an exception part way leaves those parsed before it.
        // The exception is printed and swallowed, so a bad asset yields a partial or empty list
        // rather than a crash.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JsonArray data = new JsonArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.size(); i++) {
                // Each array element is turned back into a string and mapped onto JsonBean by
                // Gson, matching JSON keys to field names.
                JsonBean entity = gson.fromJson(data.getObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * 功能描述：启动Activity公共方法
     */
    public static void start(Activity fragment, int id) {
        // The int is stored under statusExtraKey in the extras; the caller may be any Activity
        // used as the launching context.
        Bundle bundle = new Bundle();
        bundle.putInt(statusExtraKey, id);
        IntentUtil.startActivityWithExtras(fragment, InquiryHallActivity.class, bundle);
    }

    /**
     * 功能描述：选择框弹出
     */
    private void showPopup(View contentView) {
        try {
            // A new window on each call, full width and content height. Focusable and
            // outside-touchable so a touch outside the window or the back key can close it.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xffffff);
            popupWindow.setBackgroundDrawable(dw);
            /**
             * 7.0（API 24）上弹窗位置异常，手动计算高度
             */
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                popupWindow.showAsDropDown(root);
            } else {
                Rect r = new Rect();
                root.getGlobalVisibleRect(r);
                // Height is the screen height minus the anchor's visible bottom: with heightPixels
                // 1920 and r.bottom 300 the panel gets 1620 pixels, filling the screen below the
                // anchor.
                int h = root.getResources().getDisplayMetrics().heightPixels - r.bottom;
                popupWindow.setHeight(h);
                popupWindow.showAsDropDown(root, 0, 0);

            }

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Clearing the field makes the handlers' null checks skip a closed panel. The
                    // arrow glyph and its gray tint are restored here, undoing what onViewClicked
                    // set.
                    popupWindow = null;

                    iftSanjiao.setText(getResources().getString(R.string.iconfont_sanjiaoxia));
                    iftSanjiao.setTextColor(getResources().getColor(R.color.color_5f5f5f));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
