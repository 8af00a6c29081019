package com.syrelia.zjsmerchant.model;

import java.util.List;

/**
 * A page of customers or suppliers, with the total count.
 */
public class ResultCustomers {
    private List<CustomersBean> list;
    private int count;

    public List<CustomersBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
