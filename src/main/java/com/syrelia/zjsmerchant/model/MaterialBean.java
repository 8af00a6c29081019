/*
 * Holds one material line (prices, tax, quantity, several ids) and lets Android components pass it
 * around as a Parcelable. writeToParcel and the Parcel constructor move all fourteen fields in one
 * fixed order, and CREATOR calls that constructor to rebuild an instance. getQuantity, getTaxes
 * and getTotalPrice put a zero in place of an unset value. The other getters return fields exactly
 * as stored, so they can return null.
 */
package com.syrelia.zjsmerchant.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MaterialBean implements Parcelable {
    /**
     * The setter for this Double takes a String and parses it, so the value comes only from
     * parsing or from a parcel.
     */
    private Double unitPrice;
    private String materialName;
    private Integer materialQuoteId;
    private String taxRate;
    /**
     * Quantity is kept as text; getQuantity reads a null or empty value as "0".
     */
    private String quantity;
    private Double totalPrice;
    private String materialBrand;
    private Double taxes;
    private Integer shopId;
    private Integer materialInquiryId;
    private String materialUnit;
    private String remark;
    private Integer orderId;
    private Integer materialOrderId;

    public MaterialBean() {
    }

    public String getMaterialBrand() {
        return materialBrand;
    }

    public Integer getMaterialInquiryId() {
        return materialInquiryId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Integer getMaterialOrderId() {
        return materialOrderId;
    }

    public Integer getMaterialQuoteId() {
        return materialQuoteId;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public Integer getOrderId() {
        return orderId;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so both give "0". A string of spaces is not
     * empty and is returned unchanged.
     */
    public String getQuantity() {
        if (TextUtils.isEmpty(quantity)) {
            return "0";
        }
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getTaxRate() {
        return taxRate;
    }

    /**
     * An unset tax reads as 0.0, so callers can add results without null checks. The field itself
     * stays null, and writeToParcel still writes null.
     */
    public Double getTaxes() {
        if (null == taxes) {
            return 0.0;
        }
        return taxes;
    }

    /**
     * Same zero default as getTaxes: a null field reads as 0.0 but is not changed.
     */
    public Double getTotalPrice() {
        if (null == totalPrice) {
            return 0.0;
        }
        return totalPrice;
    }

    /**
     * There is no zero default here, so this returns null until setUnitPrice or a parcel supplies
     * a value.
     */
    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setMaterialBrand(String materialBrand) {
        this.materialBrand = materialBrand;
    }

    public void setMaterialInquiryId(Integer materialInquiryId) {
        this.materialInquiryId = materialInquiryId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialOrderId(Integer materialOrderId) {
        this.materialOrderId = materialOrderId;
    }

    public void setMaterialQuoteId(Integer materialQuoteId) {
        this.materialQuoteId = materialQuoteId;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxes(Double taxes) {
        this.taxes = taxes;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Double.parseDouble trims surrounding whitespace, so " 12.50 " stores 12.5. A null argument
     * throws NullPointerException and "abc" throws NumberFormatException; in both cases the field
     * keeps its old value.
     */
    public void setUnitPrice(String price) {
        this.unitPrice = Double.parseDouble(price);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag before each boxed number, so null Integers and Doubles come
     * back as null, and writeString also carries null. The sequence here must match the
     * constructor below, read for read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.unitPrice);
        dest.writeString(this.materialName);
        dest.writeValue(this.materialQuoteId);
        dest.writeString(this.taxRate);
        dest.writeString(this.quantity);
        dest.writeValue(this.totalPrice);
        dest.writeString(this.materialBrand);
        dest.writeValue(this.taxes);
        dest.writeValue(this.shopId);
        dest.writeValue(this.materialInquiryId);
        dest.writeString(this.materialUnit);
        dest.writeString(this.remark);
        dest.writeValue(this.orderId);
        dest.writeValue(this.materialOrderId);
    }

    /**
     * Reads back in exactly the write order. Adding a field to only one side shifts every later
     * read, which gives wrong values or a ClassCastException on the casts.
     */
    protected MaterialBean(Parcel in) {
        this.unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.materialName = in.readString();
        this.materialQuoteId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.taxRate = in.readString();
        this.quantity = in.readString();
        this.totalPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.materialBrand = in.readString();
        this.taxes = (Double) in.readValue(Double.class.getClassLoader());
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.materialInquiryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.materialUnit = in.readString();
        this.remark = in.readString();
        this.orderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.materialOrderId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The Parcelable mechanism uses this static CREATOR to rebuild instances through the protected
     * constructor; newArray supplies typed arrays of the requested size.
     */
    public static final Creator<MaterialBean> CREATOR = new Creator<MaterialBean>() {
        @Override
        public MaterialBean createFromParcel(Parcel source) {
            return new MaterialBean(source);
        }

        @Override
        public MaterialBean[] newArray(int size) {
            return new MaterialBean[size];
        }
    };
}
