/*
 * Lists merchant guide entries. initViews sets up a vertical RecyclerView with
 * MerchantGuide_Adapter, and loadData fetches the list and hands it to the adapter. On success the
 * content page shows, and on error the retry page shows.
 */
package com.syrelia.zjsmerchant.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.MerchantGuide_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.MerchantGuideBean;

import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;

public class MerchantGuideActivity extends TopBarBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

   MerchantGuide_Adapter adapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("商家指南");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MerchantGuide_Adapter();
        rv.setAdapter(adapter);
        adapter.openLoadAnimation(1);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_merchantguide;
    }

    @Override
    public void loadData() {

        // The list comes from presenter.historyListUrl with presenter.typeParams(). setNewData
        // replaces what the adapter held, so after a retry only the latest response is shown.
        HttpRequest.request( presenter.historyListUrl,presenter.typeParams(), new JsonCallback<List<MerchantGuideBean>>(dialogProvider,false,true) {
            @Override
            public void onSuccess(List<MerchantGuideBean> beanList) {
                showPageContent();
                adapter.setNewData(beanList);
            }

            @Override
            public void onError(ApiException e) {
                // super.onError runs first so that JsonCallback's own error handling happens
                // before the retry page appears.
                super.onError(e);
                showPageRetry();
            }
        });
    }

    @Override
    public View initNetReceiver() {
        return rv;
    }
}
