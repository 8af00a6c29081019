/*
 * Pairs a title with a count of any type and a Double ratio, set through the constructor or the
 * setters, and reads them back as display values.
 */
package com.syrelia.zjsmerchant.model;

public class BusinessReportLayoutBean {

    private String title;
    private Object count;
    private Double ringRatio;

    public BusinessReportLayoutBean(String title, Object count, Double ringRatio) {
        this.title = title;
        this.count = count;
        this.ringRatio = ringRatio;
    }

    /**
     * Returns the text form of whatever was stored: 12 gives "12", 3.5 gives "3.5", and null gives
     * "null" rather than null.
     */
    public String getCount() {
        return String.valueOf(count);
    }

    public Double getRingRatio() {
        return ringRatio;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public void setRingRatio(Double ringRatio) {
        this.ringRatio = ringRatio;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "BusinessReportLayoutBean{" +
                "title='" + title + '\'' +
                ", count=" + count +
                ", ringRatio='" + ringRatio + '\'' +
                '}';
    }
}
