/*
 * Screen that collects up to five email addresses, a subject and an optional message, then asks
 * the server to mail an export of the items whose ids were passed in. start packs the ids, export
 * type, title, subject base and an optional shop id into the intent, and initViews reads them
 * back. initViews also installs two text watchers: one normalises and checks the address list, the
 * other caps the message at 500 characters. Tapping the add button validates the form, picks the
 * endpoint and request body by export type, and sends the request. The exporting flag blocks a
 * second send until a response or error arrives.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.utils.EmailUtils;
import com.syrelia.zjsmerchant.widget.AutoFillEmailEditText;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import unnamed.HttpRequest;
import unnamed.LogUtils;
import unnamed.JsonCallback;
import unnamed.ApiException;

/**
 * 发送邮件
 */
public class ExportActivity extends TopBarBaseActivity {

    @BindView(R.id.et_Email1)
    AutoFillEmailEditText etEmail1;
    @BindView(R.id.et_Title)
    ClearEditText etTitle;
    @BindView(R.id.tv_InputNum)
    TextView tvInputNum;
    @BindView(R.id.et_Content)
    ClearEditText etContent;
    @BindView(R.id.btn_Add)
    Button btnAdd;
    @BindView(R.id.tv_emailNum)
    TextView tv_emailNum;


    /**
     * Endpoint and body for the pending request. onViewClicked sets both just before
     * initTopBarViews sends them.
     */
    String exportPath;
    String exportUrl;
    String ids;
    String exportType;
    /**
     * True while a request is in flight. Both callbacks below clear it.
     */
    boolean exporting = false;
    /**
     * Message text captured before each edit, so an edit that is too long can be undone.
     */
    String previousContent;
    private String[] emailSuffixes = {
            "@qq.com", "@163.com", "@126.com", "@gmail.com", "@sina.com", "@hotmail.com",
            "@yahoo.cn", "@sohu.com", "@foxmail.com", "@139.com", "@yeah.net", "@vip.qq.com", "@vip.sina.com"
    };

    /**
     * Sends the request that onViewClicked built. On error it shows the message. On success it
     * closes the screen only when the JSON reports success; otherwise it shows the server's error
     * text.
     */
    private void initTopBarViews() {
        HttpRequest.request(exportPath, exportUrl, new JsonCallback<String>(dialogProvider, true, false) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                // Resetting the flag lets the user retry after a failure.
                exporting = false;
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.log((Object) result);
                // The flag is cleared before the result is inspected, so a reply that reports
                // failure also allows another attempt.
                exporting = false;
                if (AppUtils.isJsonSuccess(result)) {
                    ToastUtils.show("导出成功");
                    hideKeyboard();
                    finish();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(result));
                }
            }
        });
    }

    /**
     * shopId is optional. When it is null no extra is written, and onViewClicked later reads -1
     * for it.
     */
    public static void start(Activity activity, String ids, String exportType, String title, String emailTitle, Integer shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        bundle.putString("tag", exportType);
        bundle.putString("title", title);
        if (shopId != null)
            bundle.putInt("shopId", shopId);
        bundle.putString("emailTitle", emailTitle);
        IntentUtil.startActivityWithExtras(activity, ExportActivity.class, bundle);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_export;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        ids = getIntent().getStringExtra("ids");
        // The subject is prefilled as the passed subject with 导出 appended. onViewClicked strips
        // that suffix again before sending.
        etTitle.setText(getIntent().getStringExtra("emailTitle") + "导出");
        exportType = getIntent().getStringExtra("tag");

        etEmail1.addTextChangedListener(new TextWatcher() {
            // Set only when the edited text ends in an ASCII or full-width comma.
            // beforeTextChanged resets it on every edit, so afterTextChanged validates only edits
            // that leave a trailing comma.
            boolean validEmailInput = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                validEmailInput = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && (",".equals(s.toString().substring(s.toString().length() - 1, s.toString().length())) || "，".equals(s.toString().substring(s.toString().length() - 1, s.toString().length())))) {
                    validEmailInput = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (validEmailInput) {
                    if (s.toString().contains("，")) {
                        // Replacing the full-width comma runs this watcher again. The new text
                        // still ends in a comma, so the flag is set again and that pass does the
                        // validation, while this pass returns.
                        etEmail1.setText(s.toString().replace("，", ","));
                        etEmail1.setSelection(etEmail1.getText().toString().length());
                        return;
                    }
                    if (s.toString() == null || s.toString().length() == 0) {
                        tv_emailNum.setText("您还可以输入" + (5 - s.toString().split(",").length) + "个邮箱地址,用英文逗号隔开");
                        return;
                    }
                    for (int i = 0; i < s.toString().split(",").length; i++) {
                        if (!EmailUtils.isValidEmail(s.toString().split(",")[i])) {
                            etEmail1.setText(s.toString().substring(0, s.toString().length() - 1));
                            ToastUtils.show("邮箱格式错误");
                            etEmail1.setSelection(etEmail1.getText().toString().length());
                        } else {
                            tv_emailNum.setText("您还可以输入" + (5 - s.toString().split(",").length) + "个邮箱地址,用英文逗号隔开");
                        }
                    }


                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousContent = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An edit that goes past 500 characters is replaced by the text saved in
                // beforeTextChanged. For example, pasting 20 characters onto 490 restores the 490.
                if (s.length() <= 500) {
                    tvInputNum.setText(s.length() + "/500");
                } else {
                    etContent.setText(previousContent);
                    ToastUtils.show("只能输入五百个字符");
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.btn_Add})
    public void onViewClicked() {
        // The checks run in order: the address list must not be empty, the subject must not be
        // empty, and then only the first comma-separated address is validated.
        if (TextUtils.isEmpty(etEmail1.getText().toString())) {
            ToastUtils.show("请填写邮件");
            return;
        }
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            ToastUtils.show("请填写邮件主题");
            return;
        }
        if (!EmailUtils.isValidEmail(etEmail1.getText().toString().split(",")[0])) {
            ToastUtils.show("邮箱格式错误");
            return;
        }
        if ("material".equals(exportType)) {
            exportPath = presenter.sendMailUrl;
            // The trailing 导出 is cut by its two characters, so "Orders导出" is sent as "Orders". The
            // last two arguments are -1 unless the export type supplies a shop id or an order id.
            exportUrl = presenter.buildMailBody(etTitle.getText().toString().trim().endsWith("导出") ? etTitle.getText().toString().trim().substring(0, etTitle.getText().toString().trim().length() - 2) : etTitle.getText().toString().trim(), etContent.getText().toString(), ids, etEmail1.getText().toString(), -1, -1);
        } else if ("EXPORT_QUOTE".equals(exportType)) {
            exportPath = presenter.sendQuoteMailForSellerUrl;
            // The shop id comes from the intent and is -1 when start was given null.
            exportUrl = presenter.buildMailBody(etTitle.getText().toString().trim().endsWith("导出") ? etTitle.getText().toString().trim().substring(0, etTitle.getText().toString().trim().length() - 2) : etTitle.getText().toString().trim(), etContent.getText().toString(), ids, etEmail1.getText().toString(), getIntent().getIntExtra("shopId", -1), -1);
        } else if ("EXPORT_ORDER".equals(exportType)) {
            exportPath = presenter.sendOrderForSellerUrl;
            // The order id is read from an orderId extra and is -1 when the intent has none.
            exportUrl = presenter.buildMailBody(etTitle.getText().toString().trim().endsWith("导出") ? etTitle.getText().toString().trim().substring(0, etTitle.getText().toString().trim().length() - 2) : etTitle.getText().toString().trim(), etContent.getText().toString(), ids, etEmail1.getText().toString(), -1, getIntent().getIntExtra("orderId", -1));
        } else if ("EXPORT_INQUIRY".equals(exportType)) {
            exportPath = presenter.sendInquiryMailForSellerUrl;
            exportUrl = presenter.buildMailBody(etTitle.getText().toString().trim().endsWith("导出") ? etTitle.getText().toString().trim().substring(0, etTitle.getText().toString().trim().length() - 2) : etTitle.getText().toString().trim(), etContent.getText().toString(), ids, etEmail1.getText().toString(), -1, -1);
        }
        // The endpoint is chosen before this check, but no second request is sent while one is
        // still pending.
        if (exporting) return;
        exporting = true;
        initTopBarViews();
    }


    @Override
    public View initNetReceiver() {
        return null;
    }
}
