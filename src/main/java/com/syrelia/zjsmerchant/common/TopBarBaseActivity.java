/*
 * Adds a top bar to BaseActivity. The fixed topbar_activity layout is set, and during
 * initContentViews the subclass's getContentLayoutId layout is inflated into its content frame.
 * initData2 then looks up the title, left, right and line views, sends their clicks to onClick,
 * and hands over to the subclass's initViews. onClick routes by view id to overridable hooks: the
 * left side goes back by default and the title flips an up/down arrow icon. getContentView returns
 * the subclass's initNetReceiver result, which BaseActivity wraps in its page-state layout.
 */
package com.syrelia.zjsmerchant.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;

public abstract class TopBarBaseActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;
    protected IconFontTextView leftIcon;
    protected IconFontTextView titleIcon;
    protected IconFontTextView rightSecondIcon;
    protected TextView rightText;
    protected IconFontTextView rightIcon;
    protected LinearLayout titleLayout;
    protected RelativeLayout leftLayout;
    protected LinearLayout rightLayout;
    private FrameLayout contentLayout;
    private RelativeLayout mainLayout;
    protected LinearLayout rootLayout;
    protected View lineView;

    protected void onRightSecondIconClick(View view) {

    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public RelativeLayout getMainLayout() {
        return mainLayout;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public String getRightText() {
        // Valid only after initData2 has looked up rightText.
        return rightText.getText().toString();
    }

    /**
     * Its result is what BaseActivity receives from getContentView after initData2 and wraps in
     * the page-state layout; returning null turns the page states off.
     */
    public abstract View initNetReceiver();

    @Override
    public View getContentView() {
        return initNetReceiver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.topbar_activity;
    }

    protected void enableTitleClick() {
        // The title area is clickable only after this call; its clicks go through onClick to
        // onTitleIconClick.
        titleLayout.setOnClickListener(this);
        titleIcon.setVisibility(View.VISIBLE);
    }

    protected void hideLine() {
        // INVISIBLE keeps the line's space in the layout, unlike GONE.
        lineView.setVisibility(View.INVISIBLE);
    }

    protected void showLine() {
        lineView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initContentViews() {
        super.initContentViews();

        contentLayout = findViewById(R.id.layout_content);
        mainLayout = findViewById(R.id.rlMain);
        // Inflates straight into the content frame before BaseActivity calls ButterKnife.bind, so
        // bound views in the subclass layout are found.
        LayoutInflater.from(this).inflate(getContentLayoutId(), contentLayout);
    }

    public abstract int getContentLayoutId();

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The top-bar views are looked up here, so the setters and getters in this class work only
        // from initViews onward.
        titleView = findViewById(R.id.title);
        rootLayout = findViewById(R.id.root);
        lineView = this.findViewById(R.id.view_Line);
        leftLayout = findViewById(R.id.left_layout);
        leftIcon = findViewById(R.id.left_image);
        leftLayout.setOnClickListener(this);
        initTopBarViews();
        initViews(savedInstanceState);
    }

    private void initTopBarViews() {
        rightLayout = findViewById(R.id.right_layout);
        titleLayout = findViewById(R.id.llTopBarTitle);
        titleIcon = findViewById(R.id.iftTitleIcon);
        rightIcon = findViewById(R.id.right_image);
        rightSecondIcon = findViewById(R.id.right_image1);
        rightText = findViewById(R.id.right_tv);

        rightLayout.setOnClickListener(this);
        rightSecondIcon.setOnClickListener(this);
        // The right area stays non-clickable until setRightText or setRightIconText turns clicks
        // on.
        rightLayout.setClickable(false);
    }

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    protected void setTitleTextColor(int textColor) {
        titleView.setTextColor(getResources().getColor(textColor));
    }

    public void setRightText(String text) {
        rightLayout.setClickable(true);
        // Null or empty text hides the whole right area, icon included, though clicks were already
        // turned on above.
        if (TextUtils.isEmpty(text)) {
            rightLayout.setVisibility(View.GONE);
        } else {
            if (rightLayout.getVisibility() == View.GONE) {
                rightLayout.setVisibility(View.VISIBLE);
            }
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(text);
        }

    }

    public void setLeftText(String text){
        leftIcon.setText(text);
    }

    public void setLeftVisible(boolean isVisible){
        leftLayout.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    public void setRootVisible(boolean isVisible) {
        rootLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setRightTextColor(int textColor) {
        rightText.setTextColor(getResources().getColor(textColor));
    }

    public void setRightTextSize(int textSize) {
        // Sizes rightIcon in pixels read from the given dimension resource.
        rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(textSize));
    }

    public void setRightIconText(int iconText) {
        rightLayout.setClickable(true);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setText(getResources().getString(iconText));
    }

    public void setRightIconColor(int colorRes) {
        rightIcon.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightSecondIcon(int iconText) {
        rightSecondIcon.setVisibility(View.VISIBLE);
        rightSecondIcon.setClickable(true);
        rightSecondIcon.setText(getResources().getString(iconText));
    }

    // 处理点击事件
    @Override
    public void onClick(View v) {
        // Ids not listed here get no action; a subclass that registers other views with this
        // listener must override onClick to handle them.
        switch (v.getId()) {
            case R.id.left_layout:
                onLeftLayoutClick();
                break;
            case R.id.llTopBarTitle:
                onTitleIconClick();
                break;
            case R.id.right_layout:
                onRightClick();
                break;
            case R.id.right_image1:
                onRightSecondIconClick(v);
                break;
        }
    }

    protected void onLeftLayoutClick() {
        hideKeyboard(); // 隐藏键盘
        // Goes back through onBackPressed, which BaseActivity leaves to the default behavior.
        onBackPressed();
    }

    protected void onRightClick() {}

    // 响应TopView的图标点击事件
    public void onTitleIconClick() {
        toggleTitleIcon();
    }

    // 切换Title上向下的箭头图标的方向
    public void toggleTitleIcon() {
        // If the icon shows the up glyph it becomes the down glyph in gray; any other text,
        // including the starting one, becomes the up glyph in the accent color.
        if (getResources().getString(R.string.iconfont_shang).equals(titleIcon.getText().toString())) {
            titleIcon.setText(getResources().getString(R.string.iconfont_xia));
            titleIcon.setTextColor(getResources().getColor(R.color.color_5f5f5f));
        } else {
            titleIcon.setText(getResources().getString(R.string.iconfont_shang));
            titleIcon.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back here, so it calls onBackPressed once and skips the superclass key
        // handling; BaseWebActivity offers keys to AgentWeb before reaching this.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence text) {
        // Both setTitle forms write into the top bar's title view instead of the window title, and
        // they throw if called before initData2.
        titleView.setText(text);
    }

    public void setRootBackground(int id) {
        rootLayout.setBackgroundResource(id);
    }
}
