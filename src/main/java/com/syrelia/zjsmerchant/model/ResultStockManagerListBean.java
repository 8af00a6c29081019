package com.syrelia.zjsmerchant.model;

import java.util.List;

/**
 * A page of stock rows or stock documents.
 */
public class ResultStockManagerListBean {
    private List<StockListBean> list;

    public List<StockListBean> getList() {
        return list;
    }
}
