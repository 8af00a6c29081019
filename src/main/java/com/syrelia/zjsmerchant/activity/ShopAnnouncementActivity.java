/*
 * Lets the merchant view and publish a shop notice. loadData fetches the current notice, fills the
 * editor, records the loaded text in savedContent and whether it is non-empty in hasContent, then
 * focuses the editor and toggles the soft keyboard. Tapping the top bar's right action checks the
 * text against those two fields, and only then calls initTopBarViews, which posts the text and on
 * success moves both fields to match it. A text watcher keeps a character counter and the action's
 * color in step with the input.
 */
package com.syrelia.zjsmerchant.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.JsonCallback;
import unnamed.SimpleCallback;

/**
 * 店铺公告
 */
public class ShopAnnouncementActivity extends TopBarBaseActivity {
    @BindView(R.id.etAnnouncement)
    EditText etAnnouncement;
    @BindView(R.id.tvInputNum)
    TextView tvInputNum;
    @BindView(R.id.llMain)
    LinearLayout llMain;

    // 保存传进的字符
    String savedContent = "";
    /**
     * True when the last loaded or published notice is non-empty; it decides whether an empty
     * editor may be published.
     */
    boolean hasContent;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shopannouncement;
    }

    /**
     * Despite its name, this posts the editor's current text as the shop notice; on a "success"
     * result the published text becomes the new baseline in savedContent and hasContent.
     */
    private void initTopBarViews() {

        HttpRequest.request(presenter.updateNoticeUrl, presenter.buildNoticeBody(etAnnouncement.getText().toString()), new JsonCallback<String>(dialogProvider, true, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JsonParams jp = new JsonParams(response);
                    if (jp.getString("result").equals("success")) {

                        if (!TextUtils.isEmpty(etAnnouncement.getText().toString())){
                            hasContent = true;
                        }else {
                            hasContent = false;
                        }
                        savedContent = etAnnouncement.getText().toString();
                            ToastUtils.show("发表成功");
                    } else {

                       // On any other result the server's msg is shown and the baseline is
                       // unchanged, so the same text can be sent again.
                       ToastUtils.show(jp.getString("msg"));
                    }

                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 重写父类右边点击事件
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The empty check applies only when no notice existed before. With nothing saved, an empty
        // editor is refused; if "abc" was saved, clearing the editor passes this check, differs
        // from "abc" and is published, which empties the notice.
        if (!hasContent ? TextUtils.isEmpty(etAnnouncement.getText().toString()):false){
            ToastUtils.show("店铺公告不能为空");
        }else if (savedContent.equals(etAnnouncement.getText().toString())){
            ToastUtils.show("店铺公告未修改");

        }else {
            initTopBarViews();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("店铺公告");
        setRightText("发布");
        etAnnouncement.addTextChangedListener(new InputLengthWatcher());

    }

    /**
     * 请求店铺公告的内容
     */
    private void requestAnnouncement() {

        HttpRequest.request(presenter.queryNoticeUrl, presenter.shopIdParams(), new SimpleCallback<String>() {
            // On error the retry page is shown, so the notice is never edited without being loaded.
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }

            @Override
            public void onSuccess(String t) {
                showPageContent();
                try {
                    JsonParams jp = new JsonParams(t);
                    if (jp.getString("result").equals("success")) {

                        // When data is null the method returns here, which also skips focusing the
                        // editor and showing the keyboard.
                        if (!jp.get("data").equals(null)){
                            JsonParams info=jp.getObject("data");
                            etAnnouncement.setText(info.getString("notice"));
                            savedContent = etAnnouncement.getText().toString();
                            if (!TextUtils.isEmpty(etAnnouncement.getText().toString())){
                                hasContent = true;
                            }else {
                                hasContent = false;
                            }
                        }else {
                            return;
                        }
                    } else {

                        ToastUtils.show(jp.getString("msg"));
                    }

                } catch (JsonException e) {
                    e.printStackTrace();
                }
                // Reached after a load with data, a non-success result or a JSON parse error; the
                // editor is made focusable and focused before the keyboard is toggled.
                etAnnouncement.setFocusable(true);
                etAnnouncement.setFocusableInTouchMode(true);
                etAnnouncement.requestFocus();
                toggleKeyboard();
            }
        });
    }

    private void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it shows the keyboard only when it is
        // hidden at this moment.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public void loadData() {
        requestAnnouncement();
    }


    @Override
    public View initNetReceiver() {
        return llMain;
    }

    /**
     * 输入监听,显示字符个数
     */
    public class InputLengthWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The counter shows the length against a label of 30, such as "12/30字"; the right
            // action turns to colorAccent when the editor has text and to color_5f5f5f when it is
            // empty.
            tvInputNum.setText(etAnnouncement.getText().toString().length() + "/30字");
            if (etAnnouncement.getText().toString().length() > 0) {
                setRightTextColor(R.color.colorAccent);
            } else {
                setRightTextColor(R.color.color_5f5f5f);
            }

        }
    }
}
