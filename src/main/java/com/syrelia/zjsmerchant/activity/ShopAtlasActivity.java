/*
 * Shows the shop's gallery in a three-column grid, lets the user add pictures through the album
 * picker and delete checked ones, and saves the resulting list to the server. On start,
 * initTopBarViews fetches the shop and fills the adapter with full image URLs. Picking leads to
 * uploadImages, which puts the returned paths first and then calls submitImageList; deleting goes
 * through onViewClicked, which also ends in submitImageList. The adapter's data list is the shared
 * state that every step reads and edits in place, and submitImageList turns it back into
 * server-relative paths. onRightClick turns on a selection mode, and a successful save turns it
 * off again.
 */
package com.syrelia.zjsmerchant.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.b;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.ShopAtlas_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.StoreMsgBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ApiException;
import unnamed.ApiUrls;
import unnamed.GlideImageLoader;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.LogUtils;

public class ShopAtlasActivity extends TopBarBaseActivity {
    @BindView(R.id.rcy)
    RecyclerView rcy;
    ShopAtlas_Adapter adapter;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    /**
     * Created empty in initRecyclerView, which must run first, and filled only by the shop query
     * in initTopBarViews before it becomes the adapter's data.
     */
    List<AlbumFile> albumFiles;

    /**
     * Built once in initViews and used only by showImageWatcher.
     */
    private b imageWatcher;

    /**
     * Toggles selection mode by the right-hand text. From "选择" it shows the bottom delete bar and
     * the delete marks and hides the left button; from any other text it undoes those steps. A
     * list of exactly one entry leaves the mode unchanged.
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        if (adapter.getData().size() == 1) return;
        if (getRightText().equals("选择")) {
            // Every checked flag is reset on entry, so a selection from an earlier round is not
            // deleted by mistake.
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setChecked(false);
            }
            setRightText("取消");
            llBottom.setVisibility(View.VISIBLE);
            adapter.setShowDelete(true);
            setLeftVisible(false);
        } else {
            setRightText("选择");
            llBottom.setVisibility(View.GONE);
            adapter.setShowDelete(false);
            setLeftVisible(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("店铺图集");
        setRightText("选择");
        imageWatcher = b.a(this, new GlideImageLoader())
                .b(0)
                .a(R.mipmap.usericondefault);
        // Must follow initRecyclerView: the query callback appends to albumFiles and calls
        // adapter.setNewData, and both are created there.
        initRecyclerView();
        initTopBarViews();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shopatlas;
    }

    /**
     * Sets an empty list before any network result, so clicks and later setNewData calls always
     * find an adapter. A child click on the delete mark flips that entry's checked flag, and a
     * click on the picture opens either the picker or the preview.
     */
    private void initRecyclerView() {
        albumFiles = new ArrayList<AlbumFile>();
        adapter = new ShopAtlas_Adapter();
        rcy.setLayoutManager(new GridLayoutManager(this, 3));
        rcy.setAdapter(adapter);
        adapter.setNewData(new ArrayList<AlbumFile>());
        adapter.openLoadAnimation(1);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iftDelete:
                        ShopAtlasActivity.this.adapter.getData().get(position).setChecked(!ShopAtlasActivity.this.adapter.getData().get(position).isChecked());
                        // Only the tapped cell is redrawn, so its mark reflects the new checked
                        // state.
                        ShopAtlasActivity.this.adapter.notifyItemChanged(position);
                        break;
                    case R.id.pic_iv:
                        // Only a last entry with an empty getPath() opens the picker; any other tap
                        // opens the preview. The count passed leaves that last entry out, e.g. 4
                        // entries pass 3.
                        if (TextUtils.isEmpty(ShopAtlasActivity.this.adapter.getData().get(position).getPath()) && position == ShopAtlasActivity.this.adapter.getData().size() - 1) {
                            pickImages(ShopAtlasActivity.this.adapter.getData().size() - 1);
                        } else {
                            showImageWatcher(view, position);
                        }
                        break;
                }
            }

        });
    }

    /**
     * Requests the shop record with userShopParams. On success, each string in getCommodities
     * becomes an AlbumFile that is appended to albumFiles, and that list then becomes the
     * adapter's data. A null bean leaves the grid unchanged. On error, the message is shown and
     * the page's retry view appears.
     */
    private void initTopBarViews() {
        HttpRequest.request(presenter.queryMyShopUrl, presenter.userShopParams(), new JsonCallback<StoreMsgBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }

            @Override
            public void onSuccess(StoreMsgBean bean) {
                if (bean != null) {
                    for (int i = 0; i < bean.getCommodities().size(); i++) {
                        AlbumFile albumFile = new AlbumFile();
                        // Each server path goes to c() with ApiUrls.IMAGE_BASE_URL in front.
                        // submitImageList strips that prefix from getPath() again before sending.
                        albumFile.setPath(ApiUrls.IMAGE_BASE_URL + bean.getCommodities().get(i));
                        albumFiles.add(albumFile);
                    }
                    adapter.setNewData(albumFiles);
                }
            }
        });
    }

    /**
     * Builds the preview URL list from every entry that has a path, in adapter order, and hands it
     * over as Uris. The tapped ImageView is registered under its adapter position.
     */
    private void showImageWatcher(View view, final int position) {
        List<String> urls = new ArrayList<>();
        // Entries with an empty getPath() are left out, so only real images are previewed.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!TextUtils.isEmpty(adapter.getData().get(i).getPath())) {
                urls.add(adapter.getData().get(i).getPath());
            }
        }
        SparseArray<ImageView> imgList = new SparseArray<>();
        imgList.put(position, (ImageView) view);
        imageWatcher.a((ImageView) view,
                imgList,
                toUris(urls));
    }


    /**
     * selectedSize is the number of images already in the grid. With 10, it only shows the limit
     * message. Otherwise the picker allows 10 - selectedSize more; for example, 7 shown allows 3.
     * A result goes to uploadImages, and cancelling does nothing.
     */
    private void pickImages(final int selectedSize) {//传入已经添加的图片数量
        if (selectedSize == 10) {
            ToastUtils.show("最多上传10张图片");
            return;
        }
        com.yanzhenjie.album.Album.image(this)
                .multipleChoice()
                .columnCount(2)
                .selectCount(10 - selectedSize)
                .camera(true)
                .widget(Widget.newLightBuilder(this).title("选择图片").statusBarColor(getResources().getColor(R.color.colorWhite)).build())
                .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        uploadImages(result);
                    }
                })
                .onCancel(new com.yanzhenjie.album.Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * @param images 上传的图片
     */
    public void uploadImages(ArrayList<AlbumFile> images) {
        HttpRequest.upload(presenter.mediaUploadUrl, presenter.buildFolderUploadParams("materialShop", images),
                new JsonCallback<String>(dialogProvider, false, false) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(String responseBody) {

                        try {
                            JsonParams json = new JsonParams(responseBody);
                            if (json.getString("result").equals("success")) {
                                ToastUtils.show("上传成功");
                                LogUtils.log((Object) ("店铺图集上传成功，路径为==" + json.getString("msg")));
                                List<String> pics = new ArrayList<String>(Arrays.asList(json.getString("msg").split(",")));
                                List<AlbumFile> picsl = new ArrayList<AlbumFile>();
                                for (int i = 0; i < pics.size(); i++) {
                                    AlbumFile albumFile = new AlbumFile();
                                    albumFile.setPath(ApiUrls.IMAGE_BASE_URL + pics.get(i));
                                    picsl.add(albumFile);
                                }
                                // When reached from pickImages, the last entry is the empty-path
                                // one whose tap opened the picker, so it is dropped before
                                // merging. The new images then come first, followed by the old
                                // ones.
                                adapter.getData().remove(adapter.getData().size() - 1);
                                picsl.addAll(adapter.getData());
                                adapter.setNewData(picsl);
                                // The grid has changed locally, and this call stores the combined
                                // list on the server; it is also where the dialog gets closed.
                                submitImageList();
                            } else {
                                ToastUtils.show(AppUtils.getJsonErrorMsg(responseBody));
                                dismissDialog();
                            }
                        } catch (JsonException e) {
                            e.printStackTrace();
                            ToastUtils.show("图片上传失败");
                            dismissDialog();
                        }
                    }
                });

    }

    /**
     * Keeps the input order, so index i of the result matches index i of imageUrls.
     */
    private List<Uri> toUris(List<String> imageUrls) {
        List<Uri> uris = new ArrayList<>();
        for (String imageUrl : imageUrls) {
            uris.add(Uri.parse(imageUrl));
        }
        return uris;
    }


    @Override
    public View initNetReceiver() {
        return null;
    }


    @OnClick(R.id.btnDelete)
    public void onViewClicked() {
        // The dialog opened here is closed by submitImageList's callbacks.
        showLoadingDialog(false);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isChecked()) {
                adapter.getData().remove(i);
                // Stepping back keeps the index on the element that shifted into the removed slot.
                // With entries 2 and 3 both checked, removing 2 moves 3 to index 2, and index 2 is
                // then checked again.
                i--;
            }
        }
        // A trailing entry with an empty getPath() is removed as well, so it is not part of the list
        // passed to setNewData.
        if (adapter.getData().size() > 0 && TextUtils.isEmpty(adapter.getData().get(adapter.getData().size() - 1).getPath())) {
            adapter.getData().remove(adapter.getData().size() - 1);
            adapter.setNewData(adapter.getData());
        } else {
            adapter.setNewData(adapter.getData());
        }
        submitImageList();
    }

    /**
     * Sends the whole list as a JSON array string of relative paths. imageHost + "a.jpg" and
     * imageHost + "b.jpg" give ["a.jpg","b.jpg"]. Entries with an empty getPath() or without the
     * imageHost prefix are skipped.
     */
    private void submitImageList() {
        // 拼接去掉图片域名后的路径，组成JSON数组字符串
        String img = "";
        // With one entry or none, "[]" is sent and that entry is not examined.
        if (adapter.getData().size() > 1) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!TextUtils.isEmpty(adapter.getData().get(i).getPath()) && adapter.getData().get(i).getPath().contains(ApiUrls.IMAGE_BASE_URL)) {
                    // img stays empty until the first matching path, and that is what selects the
                    // opening form over the separator form.
                    if (TextUtils.isEmpty(img)) {
                        img = "[\"" + adapter.getData().get(i).getPath().replace(ApiUrls.IMAGE_BASE_URL, "");
                    } else {
                        img = img + "\",\"" + adapter.getData().get(i).getPath().replace(ApiUrls.IMAGE_BASE_URL, "");
                    }
                }
            }
            img = img + "\"]";
        } else {
            img = "[]";
        }

        // Sends the array through buildCommodityAtlasBody. Every outcome closes the dialog; only a
        // "success" result also leaves selection mode.
        HttpRequest.request(presenter.updateShopByIdUrl, presenter.buildCommodityAtlasBody(img), new JsonCallback<String>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onSuccess(String responseBody) {
                dismissDialog();
                try {
                    JsonParams json = new JsonParams(responseBody);
                    if (json.getString("result").equals("success")) {
                        ToastUtils.show("信息修改成功");
                        // These are the same steps as onRightClick's cancel branch, so after a
                        // save from either an upload or a delete the screen is back out of
                        // selection mode.
                        setRightText("选择");
                        llBottom.setVisibility(View.GONE);
                        adapter.setShowDelete(false);
                        adapter.notifyDataSetChanged();
                        setLeftVisible(true);
                    } else {
                        ToastUtils.show(AppUtils.getJsonErrorMsg(responseBody));
                        dismissDialog();
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }
        });
    }
}
