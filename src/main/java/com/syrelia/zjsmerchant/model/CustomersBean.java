/*
 * Holds a customer's contact details, address and order summary, and implements Android's
 * Parcelable so it can be passed between components inside a Parcel. writeToParcel writes all
 * fourteen fields in one fixed sequence, and the protected Parcel constructor reads them back in
 * that same sequence. CREATOR is the hook Android uses to call that constructor, while the
 * no-argument constructor and setters serve ordinary construction.
 */
package com.syrelia.zjsmerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomersBean implements Parcelable {

    private String address;
    private String area;
    private String city;
    private String contacts;
    private Integer id;
    private String mobile;
    private String phone;
    private String province;
    private String remark;
    private Integer shopId;
    private String supplierName;
    private String customerName;
    private String orderCode;
    private String orderAmount;

    public CustomersBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getContacts() {
        return contacts;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only case this flag
        // reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence here must match the read sequence in CustomersBean(Parcel) exactly,
        // since a Parcel stores values by position. Swapping, say, city and phone on one side only
        // would put each value into the other's field.
        dest.writeString(this.area);
        dest.writeString(this.address);
        dest.writeString(this.province);
        dest.writeString(this.phone);
        dest.writeString(this.city);
        dest.writeString(this.mobile);
        dest.writeString(this.remark);
        // writeValue is used rather than writeInt, so a null id or shopId survives the round trip
        // as null instead of failing on unboxing.
        dest.writeValue(this.id);
        dest.writeValue(this.shopId);
        dest.writeString(this.customerName);
        dest.writeString(this.supplierName);
        dest.writeString(this.contacts);
        dest.writeString(this.orderCode);
        dest.writeString(this.orderAmount);
    }

    /**
     * Reached through CREATOR.createFromParcel, which hands over the Parcel filled by
     * writeToParcel.
     */
    protected CustomersBean(Parcel in) {
        this.area = in.readString();
        this.address = in.readString();
        this.province = in.readString();
        this.phone = in.readString();
        this.city = in.readString();
        this.mobile = in.readString();
        this.remark = in.readString();
        // The cast restores the Integer written by writeValue, or null if null was written.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.customerName = in.readString();
        this.supplierName = in.readString();
        this.contacts = in.readString();
        this.orderCode = in.readString();
        this.orderAmount = in.readString();
    }

    /**
     * Android requires a public static CREATOR field on every Parcelable. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<CustomersBean> CREATOR = new Parcelable.Creator<CustomersBean>() {
        @Override
        public CustomersBean createFromParcel(Parcel source) {
            return new CustomersBean(source);
        }

        @Override
        public CustomersBean[] newArray(int size) {
            return new CustomersBean[size];
        }
    };
}
