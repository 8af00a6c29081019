package com.syrelia.zjsmerchant.fragment;

import com.syrelia.zjsmerchant.adapter.PurchaseLise_Adapter;
import com.syrelia.zjsmerchant.model.ResultPurchaseBean;

import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.SimpleCallback;

/**
 * 采购明细: one tab of purchase lines (全部/未入库/已入库), paged as Fragment_PurchaseOrder pages the sheets.
 */
public class Fragment_PurchaseDetails extends Fragment_PurchaseOrder {

    /**
     * The tab is the status sent: 0 (全部) is left out of the body, 1 未入库, 2 已入库.
     */
    @Override
    int statusOf(int tab) {
        return tab;
    }

    /**
     * A line has no actions.
     */
    @Override
    PurchaseLise_Adapter newAdapter() {
        return new PurchaseLise_Adapter(true);
    }

    @Override
    void request(int pageIndex, SimpleCallback<ResultPurchaseBean> callback) {
        HttpRequest.request(ApiRequests.getInstance().purchaseDetailListUrl,
                ApiRequests.getInstance().buildNameSearchBody(status, pageIndex, null), callback);
    }

    public static Fragment_PurchaseDetails newInstance(int tab) {
        return withTab(new Fragment_PurchaseDetails(), tab);
    }
}
