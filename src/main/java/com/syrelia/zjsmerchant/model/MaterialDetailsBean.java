/*
 * Holds the descriptive record of one material: names, classification, brand and model, shop,
 * audit and status text, location and two timestamps. Like the other Parcelable models, it has
 * setters and getters with no defaults or checks, and it crosses component boundaries through
 * writeToParcel and the matching Parcel constructor. Those two methods handle the twenty-nine
 * fields in the same order, and CREATOR ties the constructor to the framework. Every getter
 * returns the stored value unchanged, so any field can be null.
 */
package com.syrelia.zjsmerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialDetailsBean implements Parcelable {
    /**
     * The location is kept as text names next to text ids (area/areaid, city/cityid,
     * province/provinceid), plus numeric latitude and longitude further down.
     */
    private String address;
    private String auditFail;
    private String area;
    /**
     * These ids are Strings, unlike id, shopId and firstClassificationId, which are Integers.
     * Comparing them to numbers needs a conversion on the caller's side.
     */
    private String areaid;
    private String auditing;
    private String brand;
    private String city;
    private String cityid;
    private String classification;
    /**
     * The boxed Long holds null until set. Callers that unbox into a long must check first, or a
     * NullPointerException follows.
     */
    private Long createTime;
    private Integer firstClassificationId;
    private String firstClassificationName;
    /**
     * This Integer stays null until set. The class defines no equals or hashCode, so instances
     * compare by identity whatever their id.
     */
    private Integer id;
    private String image;
    /**
     * Latitude and longitude are both Doubles. Swapping them in writeToParcel or the constructor
     * would not fail; it would silently exchange the coordinates.
     */
    private Double latitude;
    private Double longitude;
    private String materialShop;
    private String model;
    private Long modifyTime;
    private String name;
    private String province;
    private String provinceid;
    private String remark;
    private String secondClassificationName;
    private Integer shopId;
    private String specification;
    private String status;
    private String unit;
    /**
     * Last in both writeToParcel and the Parcel constructor. A new field appended after it must be
     * appended at the end of both.
     */
    private Integer bigId;

    /**
     * Leaves every field null. Rebuilding from a parcel goes through the protected constructor
     * instead.
     */
    public MaterialDetailsBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getAuditFail() {
        return auditFail;
    }

    public String getAuditing() {
        return auditing;
    }

    public Integer getBigId() {
        return bigId;
    }

    public String getBrand() {
        return brand;
    }

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getClassification() {
        return classification;
    }

    /**
     * Returns the boxed value, possibly null; see createTime for the unboxing rule.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public Integer getFirstClassificationId() {
        return firstClassificationId;
    }

    public String getFirstClassificationName() {
        return firstClassificationName;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * May return null when no coordinate was set, so check before doing arithmetic.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMaterialShop() {
        return materialShop;
    }

    public String getModel() {
        return model;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecondClassificationName() {
        return secondClassificationName;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getSpecification() {
        return specification;
    }

    public String getStatus() {
        return status;
    }

    public String getUnit() {
        return unit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public void setAuditFail(String auditFail) {
        this.auditFail = auditFail;
    }

    public void setAuditing(String auditing) {
        this.auditing = auditing;
    }

    public void setBigId(Integer bigId) {
        this.bigId = bigId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFirstClassificationId(Integer firstClassificationId) {
        this.firstClassificationId = firstClassificationId;
    }

    public void setFirstClassificationName(String firstClassificationName) {
        this.firstClassificationName = firstClassificationName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMaterialShop(String materialShop) {
        this.materialShop = materialShop;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecondClassificationName(String secondClassificationName) {
        this.secondClassificationName = secondClassificationName;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns 0: no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString and boxed numbers through writeValue, which tags their type
     * so that nulls round-trip. The write order is the contract with the constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.auditFail);
        dest.writeString(this.area);
        dest.writeString(this.areaid);
        dest.writeString(this.auditing);
        dest.writeString(this.brand);
        dest.writeString(this.city);
        dest.writeString(this.cityid);
        dest.writeString(this.classification);
        // writeValue tags this as a Long, and the constructor casts the read value back to Long.
        // Changing the field's type on one side only breaks that cast.
        dest.writeValue(this.createTime);
        dest.writeValue(this.firstClassificationId);
        dest.writeString(this.firstClassificationName);
        dest.writeValue(this.id);
        dest.writeString(this.image);
        // Latitude is written before longitude, and the constructor reads them in the same order.
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeString(this.materialShop);
        dest.writeString(this.model);
        dest.writeValue(this.modifyTime);
        dest.writeString(this.name);
        dest.writeString(this.province);
        dest.writeString(this.provinceid);
        dest.writeString(this.remark);
        dest.writeString(this.secondClassificationName);
        dest.writeValue(this.shopId);
        dest.writeString(this.specification);
        dest.writeString(this.status);
        dest.writeString(this.unit);
        dest.writeValue(this.bigId);
    }

    /**
     * Mirrors writeToParcel field for field. Each readValue cast must match the boxed type that
     * was written: Long for the times, Integer for the ids, Double for the coordinates.
     */
    protected MaterialDetailsBean(Parcel in) {
        this.address = in.readString();
        this.auditFail = in.readString();
        this.area = in.readString();
        this.areaid = in.readString();
        this.auditing = in.readString();
        this.brand = in.readString();
        this.city = in.readString();
        this.cityid = in.readString();
        this.classification = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.firstClassificationId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.firstClassificationName = in.readString();
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.image = in.readString();
        // Must stay directly before the longitude read, matching the write order.
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.materialShop = in.readString();
        this.model = in.readString();
        this.modifyTime = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.province = in.readString();
        this.provinceid = in.readString();
        this.remark = in.readString();
        this.secondClassificationName = in.readString();
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.specification = in.readString();
        this.status = in.readString();
        this.unit = in.readString();
        this.bigId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The framework's entry point for rebuilding this type from a Parcel and for creating typed
     * arrays.
     */
    public static final Creator<MaterialDetailsBean> CREATOR = new Creator<MaterialDetailsBean>() {
        @Override
        public MaterialDetailsBean createFromParcel(Parcel source) {
            return new MaterialDetailsBean(source);
        }

        @Override
        public MaterialDetailsBean[] newArray(int size) {
            return new MaterialDetailsBean[size];
        }
    };
}
