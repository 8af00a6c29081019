/*
 * Wraps one page of receivables as a list of ReceivableManagerBean rows, offering only a getter
 * for the list.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

/**
 * A page of receivables.
 */
public class ResultReceivableManagerBean {
    private List<ReceivableManagerBean> list;

    public List<ReceivableManagerBean> getList() {
        return list;
    }
}
