/*
 * Screen for filing a complaint against a buyer. start passes the buyer's user code, nickname and
 * phone as extras; the header shows the nickname and the phone, and the user code is sent with the
 * complaint. The user writes a description, picks a reason from a fixed list and can attach up to
 * six photos through a grid. On submit, any photos are uploaded first, and the complaint is sent
 * from the upload callback. With no photos it is sent at once, and a successful submit closes the
 * screen.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ielse.imagewatcher.b;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.AlbumGridAdapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.GlideImageLoader;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.ApiException;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;

public class ComplaintBuyerActivity extends TopBarBaseActivity {


    @BindView(R.id.tvBuyerMsg)
    TextView tvBuyerMsg;
    @BindView(R.id.tvChooseResion)
    TextView tvChooseResion;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    private b imageWatcher;
    /**
     * Holds the selected photos. Its list feeds the upload and also preselects items when the
     * picker reopens.
     */
    private AlbumGridAdapter adapter;
    /**
     * The picker's selected index maps straight into this list, so its order is the order shown.
     */
    List<String> reasons;
    /**
     * Built in initViews, so it is null-checked before showing.
     */
    OptionsPickerView reasonPicker;

    @OnClick({R.id.btnSubmit, R.id.tvChooseResion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The description is checked before the reason, and each missing one has its own
                // toast.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.show("请填写您遇到的问题");
                    return;
                } else if (TextUtils.isEmpty(tvChooseResion.getText().toString())) {
                    ToastUtils.show("请选择投诉原因");
                    return;
                }
                // With photos selected, the submit happens inside the upload callback rather than
                // here.
                if (adapter.getAlbums().size() != 0) {
                    uploadPictures(adapter.getAlbums());
                } else {
                    // A null list means the complaint carries no images.
                    submitComplaint(null);
                }
                break;
            case R.id.tvChooseResion:
                // The chosen reason text is what gets submitted, not its index.
                if (reasonPicker != null) {
                    reasonPicker.show();
                }
                break;
        }
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_complaintbuyer;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("投诉买家");
        // Both values come from the extras set by start. A missing nickname is concatenated as the
        // text "null".
        tvBuyerMsg.setText(getIntent().getStringExtra("byComplainantNikeName") + "(" + AppUtils.maskMiddle(getIntent().getStringExtra("byComplainantPhone"), 4, 8) + ")");
        initGridView();

        imageWatcher = b.a(this, new GlideImageLoader())
                .b(0)
                .a(R.mipmap.usericondefault);

        // The list is filled before initReasonPicker runs, because setPicker loads it at build
        // time.
        reasons = new ArrayList<>();
        reasons.add("虚假询价");
        reasons.add("虚假材料超出我的经营范围");
        reasons.add("无故取消询价");
        reasons.add("短期内重复询价");
        reasons.add("虚假订单");
        reasons.add("短期内重复下单");
        reasons.add("无故取消订单");
        reasons.add("其他");
        etContent.addTextChangedListener(new ComplaintContentWatcher());
        initReasonPicker();
    }

    /**
     * Nothing is fetched; all buyer data arrives through the intent extras.
     */
    @Override
    public void loadData() {

    }

    /**
     * These extra keys must match the ones read in initViews and submitComplaint.
     */
    public static void start(Activity activity, String byComplainantUserCode, String byComplainantNikeName, String byComplainantPhone) {
        Bundle bundle = new Bundle();
        bundle.putString("byComplainantUserCode", byComplainantUserCode);
        bundle.putString("byComplainantNikeName", byComplainantNikeName);
        bundle.putString("byComplainantPhone", byComplainantPhone);
        IntentUtil.startActivityWithExtras(activity, ComplaintBuyerActivity.class, bundle);
    }

    /***
     * 根据内容和投诉原因刷新提交按钮状态
     */
    private void initTopBarViews() {
        // Only the description and reason are required. Photos do not affect the button.
        if (!TextUtils.isEmpty(etContent.getText().toString()) && !TextUtils.isEmpty(tvChooseResion.getText().toString())) {
            btnSubmit.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
            btnSubmit.setClickable(true);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
            btnSubmit.setClickable(false);
        }
    }

    /***
     * 初始化GridView
     */
    private void initGridView() {
        ArrayList<AlbumFile> albumFiles = new ArrayList<>();
        // The grid starts empty and is filled only through pickImages.
        adapter = new AlbumGridAdapter(this, albumFiles);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell is treated as the add cell. For example, with 2 photos selected a
                // tap on that cell opens the picker with a count of 2.
                if (position == parent.getChildCount() - 1) {
                    // At six photos the last cell is itself a photo, so it is treated like any
                    // other photo tap.
                    if (adapter.getAlbums().size() == 6) {
                        onPictureClick(position, parent.getChildAt(position).findViewById(R.id.pic_iv));
                    } else {
                        pickImages(adapter.getAlbums().size());
                    }
                } else {
                    onPictureClick(position, parent.getChildAt(position).findViewById(R.id.pic_iv));
                }
            }
        });
    }

    public class ComplaintContentWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            initTopBarViews();
        }
    }

    private void initReasonPicker() {
        //投诉原因选择器
        reasonPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the row index in reasons; the second and third levels are unused
                // because only one list is loaded.
                tvChooseResion.setText(reasons.get(options1));
                initTopBarViews();
            }
        })
                .setDividerColor(getResources().getColor(R.color.color_tv_second_909090))
                .setTextColorCenter(getResources().getColor(R.color.color_tv_main_090909))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2f)

                .build();

        //加载数据
        reasonPicker.setPicker(reasons);
    }

    private void onPictureClick(int position, View imageView) {

    }

    /**
     * 选择图片
     */
    private void pickImages(final int mAlbumFileCount) {
        // Six is the cap, matching selectCount(6), so a full selection never reopens the picker.
        if (mAlbumFileCount >= 6) return;
        // The current selection is passed as checkedList, so the picker returns the whole new
        // selection. For example, 2 selected plus 1 added gives a 3-item result.
        com.yanzhenjie.album.Album.image(this)
                .multipleChoice()
                .columnCount(2)
                .selectCount(6)
                .camera(true)
                .checkedList(adapter.getAlbums())
                .widget(Widget.newLightBuilder(this)
                        .title("选择图片")
                        .statusBarColor(getResources().getColor(R.color.colorWhite)).build())
                .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The result replaces the adapter's list rather than being appended to it.
                        adapter.setAlbums(result);
                    }
                })
                .onCancel(new com.yanzhenjie.album.Action<String>() {
                    // Cancelling keeps the existing selection.
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * The buyer's user code is read from the intent extras. imagePaths is null when no photos were
     * attached.
     */
    private void submitComplaint(List<String> imagePaths) {
        HttpRequest.request(presenter.addComplaintUrl,
                presenter.buildComplaintBody(
                        getIntent().getStringExtra("byComplainantUserCode"),
                        tvChooseResion.getText().toString(),
                        imagePaths,
                        etContent.getText().toString()),
                false,
                new JsonCallback<String>(dialogProvider, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("提交成功，请耐心等待回复");
                        finish();
                    }
                });
    }

    /**
     * Parses each string with Uri.parse and keeps the input order; an empty input gives an empty
     * list.
     */
    private List<Uri> toUriList(List<String> paths) {
        List<Uri> list = new ArrayList<>();
        for (String s : paths) {
            list.add(Uri.parse(s));
        }
        return list;
    }

    public void uploadPictures(final ArrayList<AlbumFile> albumFiles) {
        // Every selected photo goes in one request under the folder name "picture".
        HttpRequest.upload(presenter.mediaUploadUrl,
                presenter.buildFolderUploadParams("picture", albumFiles),
                new JsonCallback<String>(dialogProvider, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JsonParams jsonParams = new JsonParams(s);
                            // The whole "msg" string becomes the only element of the list. If the
                            // response fails to parse, the error is only printed and no complaint
                            // is sent.
                            submitComplaint(Arrays.asList(jsonParams.getString("msg")));
                        } catch (JsonException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
