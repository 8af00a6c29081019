/*
 * Holds one receivable record and lets Android pass it between components by flattening it into a
 * Parcel. writeToParcel writes the ten fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Adding, removing or
 * reordering a field means changing both sides together; otherwise values land in the wrong fields
 * or a cast fails with ClassCastException.
 */
package com.syrelia.zjsmerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivableManagerBean implements Parcelable {

    private String amount;
    private Long createTime;
    private String customerName;
    private Integer id;
    private Integer isReceive;
    private Long modifyTime;
    private Long receiveTime;
    private String remark;
    private String sheetCode;
    private Integer shopId;

    public String getAmount() {
        return amount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsReceive() {
        return isReceive;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsReceive(Integer isReceive) {
        this.isReceive = isReceive;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSheetCode(String sheetCode) {
        this.sheetCode = sheetCode;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag this method
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString and the wrapper fields through writeValue, which records a
     * type tag with each value so that nulls survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeValue(this.createTime);
        dest.writeString(this.customerName);
        dest.writeValue(this.id);
        dest.writeValue(this.isReceive);
        dest.writeValue(this.modifyTime);
        dest.writeValue(this.receiveTime);
        dest.writeString(this.remark);
        dest.writeString(this.sheetCode);
        dest.writeValue(this.shopId);
    }

    /**
     * Empty constructor for building the bean by hand or by reflection; every field starts null.
     */
    public ReceivableManagerBean() {
    }

    protected ReceivableManagerBean(Parcel in) {
        this.amount = in.readString();
        // readValue with the boxed type's class loader returns the tagged value or null. Each cast
        // must match the type written at the same position in writeToParcel.
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.customerName = in.readString();
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isReceive = (Integer) in.readValue(Integer.class.getClassLoader());
        this.modifyTime = (Long) in.readValue(Long.class.getClassLoader());
        this.receiveTime = (Long) in.readValue(Long.class.getClassLoader());
        this.remark = in.readString();
        this.sheetCode = in.readString();
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances and arrays of
     * this class from a Parcel, so it must keep this name and these modifiers.
     */
    public static final Parcelable.Creator<ReceivableManagerBean> CREATOR = new Parcelable.Creator<ReceivableManagerBean>() {
        @Override
        public ReceivableManagerBean createFromParcel(Parcel source) {
            return new ReceivableManagerBean(source);
        }

        @Override
        public ReceivableManagerBean[] newArray(int size) {
            return new ReceivableManagerBean[size];
        }
    };
}
