package com.syrelia.zjsmerchant.model;

import java.util.List;

/**
 * A page of products to pick for an order.
 */
public class ResuleProductListForOrderBean {
    private List<MaterialOrderBean> list;

    public List<MaterialOrderBean> getList() {
        return list;
    }
}
