/*
 * Holds one order record (validity and creation times, overdue and quote flags, inquiry sheet,
 * shop, status, amount and codes) and lets Android pass it between components through a Parcel.
 * writeToParcel writes the twelve fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two lists must stay aligned. Every
 * field is a boxed type, so any of them may be null, both in use and across the Parcel.
 */
package com.syrelia.zjsmerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectOrderBean implements Parcelable {
    private Long validityTime; //过期时间
    private Integer isOverdue; //是否过期
    private Integer inquirySheetId;
    private Long createTime;
    private Integer shopId;
    private String title;
    private String userCode;
    private Integer status;
    private Integer isQuote;
    private Double orderAmount;
    private Integer orderId;
    private String orderCode; //订单编号


    /**
     * Leaves every field null; values are filled in afterwards through the setters.
     */
    public SelectOrderBean() {
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getInquirySheetId() {
        return inquirySheetId;
    }

    public Integer getIsOverdue() {
        return isOverdue;
    }

    public Integer getIsQuote() {
        return isQuote;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserCode() {
        return userCode;
    }

    public Long getValidityTime() {
        return validityTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setInquirySheetId(Integer inquirySheetId) {
        this.inquirySheetId = inquirySheetId;
    }

    public void setIsOverdue(Integer isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setIsQuote(Integer isQuote) {
        this.isQuote = isQuote;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setValidityTime(Long validityTime) {
        this.validityTime = validityTime;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each boxed number, so a null field is written as
        // null and read back as null instead of failing to unbox; writeString likewise accepts
        // null.
        dest.writeValue(this.validityTime);
        dest.writeValue(this.isOverdue);
        dest.writeValue(this.inquirySheetId);
        dest.writeValue(this.createTime);
        dest.writeValue(this.shopId);
        dest.writeString(this.title);
        dest.writeString(this.userCode);
        dest.writeValue(this.status);
        dest.writeValue(this.isQuote);
        dest.writeValue(this.orderAmount);
        dest.writeValue(this.orderId);
        dest.writeString(this.orderCode);
    }

    /**
     * Reads must follow the exact order of writeToParcel. Swapping two Integer reads such as
     * shopId and status would silently exchange their values, while reading a Long slot as Integer
     * would throw ClassCastException.
     */
    protected SelectOrderBean(Parcel in) {
        this.validityTime = (Long) in.readValue(Long.class.getClassLoader());
        this.isOverdue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inquirySheetId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.userCode = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isQuote = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.orderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderCode = in.readString();
    }

    /**
     * Android looks this field up by name, so it has to stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SelectOrderBean> CREATOR = new Parcelable.Creator<SelectOrderBean>() {
        @Override
        public SelectOrderBean createFromParcel(Parcel source) {
            return new SelectOrderBean(source);
        }

        @Override
        public SelectOrderBean[] newArray(int size) {
            // The returned array holds only nulls; the Parcel machinery fills it element by
            // element.
            return new SelectOrderBean[size];
        }
    };
}
