/*
 * Lets the user edit quantity-tiered prices, in two or three tiers, together with stock and safety
 * stock, and returns them to the caller. launchForResult packs an existing tier list and the text
 * values into extras. initViews installs text watchers that keep each tier's start and the third
 * row's visibility in step with the previous tier's maximum, then fills the fields from those
 * extras. The top-bar right button validates the fields, rebuilds the tier list, checks each
 * maximum against its start, and finishes with result code 100 under the same keys the launch
 * used.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.PublishProductBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PriceActivity extends TopBarBaseActivity {
    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws.
     * initViews calls size() on it, so it must not be null. A non-empty list needs at least two
     * entries, because the first two are read unconditionally.
     */
    public static void launchForResult(Activity activity, List<PublishProductBean.IntervalPriceBean> intervalPrices, String bulkBatch,String Stock,String SafetyStock,int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("intervalPrice", (ArrayList<? extends Parcelable>) intervalPrices);
        bundle.putString("bulkBatch",bulkBatch);
        bundle.putString("Stock",Stock);
        bundle.putString("SafetyStock",SafetyStock);
        IntentUtil.startActivityForResultWithExtras(activity, PriceActivity.class, bundle, requestCode);
    }
    @BindView(R.id.etStart)
    EditText etStart;
    @BindView(R.id.etEnd)
    EditText etEnd;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvStart1)
    TextView tvStart1;
    @BindView(R.id.etEnd1)
    EditText etEnd1;
    @BindView(R.id.etPrice1)
    EditText etPrice1;
    /**
     * The third tier row. Its visibility decides whether onRightClick builds two tiers or three.
     */
    @BindView(R.id.llThird)
    LinearLayout llThird;
    @BindView(R.id.tvStart2)
    TextView tvStart2;
    @BindView(R.id.etEnd2)
    EditText etEnd2;
    @BindView(R.id.etPrice2)
    EditText etPrice2;
    @BindView(R.id.tvBulkBatch)
    TextView tvBulkBatch;
    @BindView(R.id.etStock)
    EditText etStock;
    @BindView(R.id.etSafetyStock)
    EditText etSafetyStock;
    /**
     * Validation stops at the first empty required field, shows a toast and leaves the screen
     * open. etEnd1 may stay empty, which makes the second tier open-ended.
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        // A fresh list on every press, so a failed press followed by a retry never appends tiers
        // twice.
        intervalPrices=new ArrayList<>();
        if (TextUtils.isEmpty(etStart.getText().toString())){
            ToastUtils.show("请填写最小数量");
            return;
        }
        if (TextUtils.isEmpty(etEnd.getText().toString())){
            ToastUtils.show("请填写最大数量");
            return;
        }
        if (TextUtils.isEmpty(etPrice.getText().toString())||TextUtils.isEmpty(etPrice1.getText().toString())){
            ToastUtils.show("请填写价格");
            return;
        }
        if (TextUtils.isEmpty(etStock.getText().toString())){
            ToastUtils.show("请填写库存");
            return;
        }
        if (TextUtils.isEmpty(etSafetyStock.getText().toString())){
            ToastUtils.show("请填写安全库存");
            return;
        }
        if (llThird.getVisibility()==View.VISIBLE) {
            if (TextUtils.isEmpty(etPrice2.getText().toString())) {
                ToastUtils.show("请填写价格");
                return;
            }
        }
        // The last tier always gets an empty end, meaning no upper bound. Example: etStart 10,
        // etEnd 50 and an empty etEnd1 give two tiers: (10, 50, etPrice) and (tvStart1's text,
        // empty, etPrice1). Filling etEnd1 shows the third row and adds a third tier starting at
        // tvStart2's text.
        if (llThird.getVisibility()==View.VISIBLE){
            intervalPrices.add(new PublishProductBean.IntervalPriceBean(etStart.getText().toString(),etEnd.getText().toString(),etPrice.getText().toString()));
            intervalPrices.add(new PublishProductBean.IntervalPriceBean(tvStart1.getText().toString(),etEnd1.getText().toString(),etPrice1.getText().toString()));
            intervalPrices.add(new PublishProductBean.IntervalPriceBean(tvStart2.getText().toString(),"",etPrice2.getText().toString()));
        }else {
            intervalPrices.add(new PublishProductBean.IntervalPriceBean(etStart.getText().toString(),etEnd.getText().toString(),etPrice.getText().toString()));
            intervalPrices.add(new PublishProductBean.IntervalPriceBean(tvStart1.getText().toString(),"",etPrice1.getText().toString()));
        }
        // The range checks run after the list is built. On failure the offending field is made
        // focusable and focused, its caret moves to the end, and the keyboard opens so the user
        // can correct it at once.
        if (AppUtils.isGreaterThan(etStart.getText().toString(),etEnd.getText().toString())){
            ToastUtils.show("最大数量不能低于"+etStart.getText().toString());
            etEnd.setFocusable(true);
            etEnd.setFocusableInTouchMode(true);
            etEnd.setCursorVisible(true);
            etEnd.requestFocus();
            etEnd.setSelection(etEnd.getText().toString().length());
            showSoftInput2(etEnd);
            return;
        }
        // Skipped when etEnd1 is empty, since an open-ended second tier has no maximum to compare.
        if (AppUtils.isGreaterThan(tvStart1.getText().toString(),etEnd1.getText().toString())&&!TextUtils.isEmpty(etEnd1.getText().toString())){
            ToastUtils.show("最大数量不能低于"+tvStart1.getText().toString());
            etEnd1.setFocusable(true);
            etEnd1.setFocusableInTouchMode(true);
            etEnd1.setCursorVisible(true);
            etEnd1.requestFocus();
            etEnd1.setSelection(etEnd1.getText().toString().length());
            showSoftInput2(etEnd1);
            return;
        }
        // The result code is the literal 100, not RESULT_OK, so the caller must test for 100. The
        // extras reuse the launch keys, so the caller can pass them straight back on the next
        // launch.
        Intent intent = new Intent();
        intent.putExtra("intervalPrice", (ArrayList<? extends Parcelable>) intervalPrices);
        intent.putExtra("bulkBatch",tvBulkBatch.getText().toString());
        intent.putExtra("Stock",etStock.getText().toString());
        intent.putExtra("SafetyStock",etSafetyStock.getText().toString());
        setResult(100, intent);
        finish();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_price;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }
    List<PublishProductBean.IntervalPriceBean> intervalPrices;
    /**
     * The watchers are attached before the fields are filled from the intent, so the setText calls
     * below also run them. Filling etStart copies into tvBulkBatch, and filling etEnd1 shows the
     * third row. The stored starts then overwrite the derived ones.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("价格");
        setRightText("确定");
        etEnd1.setHint("无上限");
        etStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input clears the bulk-batch text rather than leaving a stale value.
                if (TextUtils.isEmpty(etStart.getText().toString())){
                    tvBulkBatch.setText("");
                }else {
                    tvBulkBatch.setText(etStart.getText().toString());
                }
            }
        });
        // each following tier starts one above the previous tier's maximum
        etEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etEnd.getText().toString())){
                    tvStart1.setText("");
                }else {
                    tvStart1.setText(AppUtils.formatAdd("0",etEnd.getText().toString(),"1"));
                }
            }
        });
        etEnd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing etEnd1 hides the third row and blanks its start, making the second tier
                // open-ended. Any text shows the row and derives its start from etEnd1.
                if (TextUtils.isEmpty(etEnd1.getText().toString())){
                    llThird.setVisibility(View.GONE);
                    tvStart2.setText("");
                    etEnd1.setHint("无上限");
                }else {
                    llThird.setVisibility(View.VISIBLE);
                    tvStart2.setText(AppUtils.formatAdd("0",etEnd1.getText().toString(),"1"));
                    etEnd1.setHint("最大数量");
                }
            }
        });
        // When the list is empty every field stays blank, including stock and safety stock, which
        // are restored only inside this branch.
        intervalPrices = getIntent().getParcelableArrayListExtra("intervalPrice");
        if (intervalPrices.size()>0){
            etStart.setText(TextUtils.isEmpty(intervalPrices.get(0).getStart())?"":intervalPrices.get(0).getStart());
            etEnd.setText(TextUtils.isEmpty(intervalPrices.get(0).getEnd())?"":intervalPrices.get(0).getEnd());
            etPrice.setText(TextUtils.isEmpty(intervalPrices.get(0).getPrice())?"":intervalPrices.get(0).getPrice());
            tvStart1.setText(TextUtils.isEmpty(intervalPrices.get(1).getStart())?"":intervalPrices.get(1).getStart());
            etEnd1.setText(TextUtils.isEmpty(intervalPrices.get(1).getEnd())?"":intervalPrices.get(1).getEnd());
            etPrice1.setText(TextUtils.isEmpty(intervalPrices.get(1).getPrice())?"":intervalPrices.get(1).getPrice());
            if (intervalPrices.size()>2) {
                llThird.setVisibility(View.VISIBLE);
                tvStart2.setText(TextUtils.isEmpty(intervalPrices.get(2).getStart()) ? "" : intervalPrices.get(2).getStart());
                etPrice2.setText(TextUtils.isEmpty(intervalPrices.get(2).getPrice())? "" : intervalPrices.get(2).getPrice());
                // The passed bulkBatch is applied only for three tiers. With two tiers,
                // tvBulkBatch keeps what the etStart watcher copied.
                tvBulkBatch.setText(getIntent().getStringExtra("bulkBatch"));
            }
            etStock.setText(getIntent().getStringExtra("Stock"));
            etSafetyStock.setText(getIntent().getStringExtra("SafetyStock"));
        }
    }
}
