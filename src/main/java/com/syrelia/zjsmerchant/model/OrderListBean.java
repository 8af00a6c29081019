/*
 * Wraps one page of orders in a single list field, exposed only through getList.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

/**
 * A page of orders.
 */
public class OrderListBean {
    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }
}
