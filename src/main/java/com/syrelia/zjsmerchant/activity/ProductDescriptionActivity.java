/*
 * Lets the user edit a product description and returns it to the caller. The starting text comes
 * from the intent's "product_description" extra. The right-hand "确定" button sends the text back
 * under that same key with result code 100, unless the text is empty.
 */
package com.syrelia.zjsmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.utils.ToastUtils;

public class ProductDescriptionActivity extends TopBarBaseActivity {

    @BindView(R.id.etDescription)
    EditText etDescription;

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Empty text shows the field's hint as a toast and keeps the screen open, so the caller
        // never receives an empty description.
        if (TextUtils.isEmpty(etDescription.getText().toString())) {
            ToastUtils.show(etDescription.getHint().toString());
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("product_description", etDescription.getText().toString());
        // The result code is 100 rather than RESULT_OK, so the caller has to test for 100 to
        // accept the text.
        setResult(100, intent);
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("商品描述");
        setRightText("确定");
        // When the extra is absent, setText receives null and the field starts empty.
        etDescription.setText(getIntent().getStringExtra("product_description"));

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_productdescription;
    }

    @Override
    public void loadData() {
    }

    @Override
    public View initNetReceiver() {
        return null;
    }
}
