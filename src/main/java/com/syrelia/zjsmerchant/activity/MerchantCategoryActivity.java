/*
 * Shows a fixed screen titled 平台经营类目. It sets only the title and layout, loads nothing, and
 * returns null where the base class asks for a view.
 */
package com.syrelia.zjsmerchant.activity;

import android.os.Bundle;
import android.view.View;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;

public class MerchantCategoryActivity extends TopBarBaseActivity {
    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("平台经营类目");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_merchant_category;
    }

    @Override
    public void loadData() {

    }

    @Override
    public View initNetReceiver() {
        return null;
    }
}
