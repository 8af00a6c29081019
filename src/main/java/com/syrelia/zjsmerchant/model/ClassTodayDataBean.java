/*
 * Pairs a type label with a count of any type; unlike BusinessReportLayoutBean, getCount returns
 * the stored object itself, not its text.
 */
package com.syrelia.zjsmerchant.model;

public class ClassTodayDataBean {

    private String type;
    private Object count;

    public ClassTodayDataBean(String type, Object count) {

        this.type = type;
        this.count = count;
    }

    public Object getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public void setType(String type) {
        this.type = type;
    }
}
