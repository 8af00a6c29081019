/*
 * Wraps one page of inquiries as a list of MyInquiryListBean entries, with a getter and no setter.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

/**
 * A page of inquiries.
 */
public class ResuleInquiryListBean {
    private List<MyInquiryListBean> list;

    public List<MyInquiryListBean> getList() {
        return list;
    }
}
