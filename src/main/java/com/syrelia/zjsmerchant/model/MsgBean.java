/*
 * Holds two int counters with getters and setters. Both are 0 until set, since primitives have no
 * null.
 */
package com.syrelia.zjsmerchant.model;

public class MsgBean {
    private int inquiryNum;
    private int systemNum;

    public int getInquiryNum() {
        return inquiryNum;
    }

    public int getSystemNum() {
        return systemNum;
    }

    public void setInquiryNum(int inquiryNum) {
        this.inquiryNum = inquiryNum;
    }

    public void setSystemNum(int systemNum) {
        this.systemNum = systemNum;
    }
}
