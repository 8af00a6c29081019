package com.syrelia.zjsmerchant.model;

import java.util.List;

/**
 * A page of purchase sheets or purchase lines.
 */
public class ResultPurchaseBean {
    private List<PurchaseBean> list;

    public List<PurchaseBean> getList() {
        return list;
    }
}
