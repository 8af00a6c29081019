/*
 * Holds one store's record as plain fields with getters and setters, and lets Android pass it
 * between components by flattening it into a Parcel and rebuilding it from one. writeToParcel
 * writes the fields in a fixed sequence, and the protected Parcel constructor reads them back in
 * that same sequence. CREATOR is the entry point the platform calls to rebuild an instance. The
 * nested ClassificationsBean follows the same pattern and travels inside the outer record as a
 * list, so its own write and read order must also stay matched. Numeric fields use wrapper types
 * and go through writeValue and readValue, so a null survives the round trip.
 */
package com.syrelia.zjsmerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts as null and nothing here sets defaults or checks values, so callers must
 * null-check any field before use, including the numeric wrappers before unboxing them.
 */
public class StoreMsgBean implements Parcelable {

  private String address;
  private String area;
  private String areaId;
  private String bankId;
  /**
   * Numbers in this class are wrappers rather than primitives, so an absent value is null.
   * Unboxing a null one into an int, long or double throws NullPointerException.
   */
  private Integer browseCount;
  private String businessLicence;
  private String city;
  private String cityId;
  private String classification;
  private String commodityAtlas;
  private String companyName;
  private String contactPhone;
  /**
   * Timestamps are held as nullable Long values. The class only stores them and never converts or
   * compares them.
   */
  private Long createTime;
  private String defaultImg;
  private Integer distance;
  private Integer flag;
  private Integer goodsCount;
  private Integer id;
  private String introduce;
  private String inviteCode;
  /**
   * Coordinates are kept as nullable Double values with no range check, so any double, or null,
   * can be set and will round-trip through the Parcel unchanged.
   */
  private Double latitude;
  private String legalName;
  private String licenseNo;
  private String logo;
  private Double longitude;
  private String mobile;
  private Long modifyTime;
  private String notice;
  private String openingBank;
  private String openingLicenseImg;
  private String operationScope;
  private String operatorName;
  private String province;
  private String provinceId;
  private String recommend;
  private String remark;
  private String servicePhone;
  private Long shippingEndTime;
  private String shippingMethod;
  private Long shippingStartTime;
  private String shopName;
  private Integer startingPrice;
  private String state;
  private String status;
  private String userCode;
  private String type;
  /**
   * Nested records that are flattened into the same Parcel as this object by writeList, after all
   * the scalar fields.
   */
  private List<ClassificationsBean> classifications;
  /**
   * Plain strings written with writeStringList. Unlike classifications, a null list here comes
   * back as null after a round trip.
   */
  private List<String> commodities;


  public String getAddress() {
    return address;
  }

  public String getArea() {
    return area;
  }

  public String getAreaId() {
    return areaId;
  }

  public String getBankId() {
    return bankId;
  }

  public Integer getBrowseCount() {
    return browseCount;
  }

  public String getBusinessLicence() {
    return businessLicence;
  }

  public String getCity() {
    return city;
  }

  public String getCityId() {
    return cityId;
  }

  public String getClassification() {
    return classification;
  }

  /**
   * Returns the field itself rather than a copy, so changes the caller makes to this list show up
   * in this object and in anything it later writes to a Parcel.
   */
  public List<ClassificationsBean> getClassifications() {
    return classifications;
  }

  /**
   * Also returns the live list, so the same sharing applies as for getClassifications.
   */
  public List<String> getCommodities() {
    return commodities;
  }

  public String getCommodityAtlas() {
    return commodityAtlas;
  }

  public String getCompanyName() {
    return companyName;
  }

  public String getContactPhone() {
    return contactPhone;
  }

  public Long getCreateTime() {
    return createTime;
  }

  public String getDefaultImg() {
    return defaultImg;
  }

  public Integer getDistance() {
    return distance;
  }

  public Integer getFlag() {
    return flag;
  }

  public Integer getGoodsCount() {
    return goodsCount;
  }

  public Integer getId() {
    return id;
  }

  public String getIntroduce() {
    return introduce;
  }

  public String getInviteCode() {
    return inviteCode;
  }

  public Double getLatitude() {
    return latitude;
  }

  public String getLegalName() {
    return legalName;
  }

  public String getLicenseNo() {
    return licenseNo;
  }

  public String getLogo() {
    return logo;
  }

  public Double getLongitude() {
    return longitude;
  }

  public String getMobile() {
    return mobile;
  }

  public Long getModifyTime() {
    return modifyTime;
  }

  public String getNotice() {
    return notice;
  }

  public String getOpeningBank() {
    return openingBank;
  }

  public String getOpeningLicenseImg() {
    return openingLicenseImg;
  }

  public String getOperationScope() {
    return operationScope;
  }

  public String getOperatorName() {
    return operatorName;
  }

  public String getProvince() {
    return province;
  }

  public String getProvinceId() {
    return provinceId;
  }

  public String getRecommend() {
    return recommend;
  }

  public String getRemark() {
    return remark;
  }

  public String getServicePhone() {
    return servicePhone;
  }

  public Long getShippingEndTime() {
    return shippingEndTime;
  }

  public String getShippingMethod() {
    return shippingMethod;
  }

  public Long getShippingStartTime() {
    return shippingStartTime;
  }

  public String getShopName() {
    return shopName;
  }

  public Integer getStartingPrice() {
    return startingPrice;
  }

  public String getState() {
    return state;
  }

  public String getStatus() {
    return status;
  }

  public String getType() {
    return type;
  }

  public String getUserCode() {
    return userCode;
  }

  /**
   * Lets callers build an empty instance and fill it through the setters. Every field, both lists
   * included, is null until set.
   */
  public StoreMsgBean(){}

  public void setAddress(String address) {
    this.address = address;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public void setAreaId(String areaId) {
    this.areaId = areaId;
  }

  public void setBankId(String bankId) {
    this.bankId = bankId;
  }

  public void setBrowseCount(Integer browseCount) {
    this.browseCount = browseCount;
  }

  public void setBusinessLicence(String businessLicence) {
    this.businessLicence = businessLicence;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCityId(String cityId) {
    this.cityId = cityId;
  }

  public void setClassification(String classification) {
    this.classification = classification;
  }

  /**
   * Keeps the caller's list by reference. A later change to that list also changes what this
   * object holds and what writeToParcel writes.
   */
  public void setClassifications(List<ClassificationsBean> classifications) {
    this.classifications = classifications;
  }

  public void setCommodities(List<String> commodities) {
    this.commodities = commodities;
  }

  public void setCommodityAtlas(String commodityAtlas) {
    this.commodityAtlas = commodityAtlas;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setContactPhone(String contactPhone) {
    this.contactPhone = contactPhone;
  }

  public void setCreateTime(Long createTime) {
    this.createTime = createTime;
  }

  public void setDefaultImg(String defaultImg) {
    this.defaultImg = defaultImg;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  public void setFlag(Integer flag) {
    this.flag = flag;
  }

  public void setGoodsCount(Integer goodsCount) {
    this.goodsCount = goodsCount;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setIntroduce(String introduce) {
    this.introduce = introduce;
  }

  public void setInviteCode(String inviteCode) {
    this.inviteCode = inviteCode;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLegalName(String legalName) {
    this.legalName = legalName;
  }

  public void setLicenseNo(String licenseNo) {
    this.licenseNo = licenseNo;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setModifyTime(Long modifyTime) {
    this.modifyTime = modifyTime;
  }

  public void setNotice(String notice) {
    this.notice = notice;
  }

  public void setOpeningBank(String openingBank) {
    this.openingBank = openingBank;
  }

  public void setOpeningLicenseImg(String openingLicenseImg) {
    this.openingLicenseImg = openingLicenseImg;
  }

  public void setOperationScope(String operationScope) {
    this.operationScope = operationScope;
  }

  public void setOperatorName(String operatorName) {
    this.operatorName = operatorName;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setProvinceId(String provinceId) {
    this.provinceId = provinceId;
  }

  public void setRecommend(String recommend) {
    this.recommend = recommend;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setServicePhone(String servicePhone) {
    this.servicePhone = servicePhone;
  }

  public void setShippingEndTime(Long shippingEndTime) {
    this.shippingEndTime = shippingEndTime;
  }

  public void setShippingMethod(String shippingMethod) {
    this.shippingMethod = shippingMethod;
  }

  public void setShippingStartTime(Long shippingStartTime) {
    this.shippingStartTime = shippingStartTime;
  }

  public void setShopName(String shopName) {
    this.shopName = shopName;
  }

  public void setStartingPrice(Integer startingPrice) {
    this.startingPrice = startingPrice;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUserCode(String userCode) {
    this.userCode = userCode;
  }

  /**
   * Zero tells the platform that the flattened form holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order of writes below is the wire format. The Parcel constructor must read the same kind
    // of value at the same position, so adding, removing or reordering a field means changing both
    // places together. For example, swapping city and cityId here alone would silently put each
    // value into the other field. Swapping a writeString field with a writeValue field would
    // misread every field after it.
    dest.writeString(this.address);
    dest.writeString(this.area);
    dest.writeString(this.areaId);
    dest.writeString(this.bankId);
    // writeValue is used for each wrapper-typed field because writeInt and writeLong cannot carry
    // null. It stores a type tag followed by the value, so the reader can tell null from a real
    // number.
    dest.writeValue(this.browseCount);
    dest.writeString(this.businessLicence);
    dest.writeString(this.city);
    dest.writeString(this.cityId);
    dest.writeString(this.classification);
    dest.writeString(this.commodityAtlas);
    dest.writeString(this.companyName);
    dest.writeString(this.contactPhone);
    dest.writeValue(this.createTime);
    dest.writeString(this.defaultImg);
    dest.writeValue(this.distance);
    dest.writeValue(this.flag);
    dest.writeValue(this.goodsCount);
    dest.writeValue(this.id);
    dest.writeString(this.introduce);
    dest.writeString(this.inviteCode);
    dest.writeValue(this.latitude);
    dest.writeString(this.legalName);
    dest.writeString(this.licenseNo);
    dest.writeString(this.logo);
    dest.writeValue(this.longitude);
    dest.writeString(this.mobile);
    dest.writeValue(this.modifyTime);
    dest.writeString(this.notice);
    dest.writeString(this.openingBank);
    dest.writeString(this.openingLicenseImg);
    dest.writeString(this.operationScope);
    dest.writeString(this.operatorName);
    dest.writeString(this.province);
    dest.writeString(this.provinceId);
    dest.writeString(this.recommend);
    dest.writeString(this.remark);
    dest.writeString(this.servicePhone);
    dest.writeValue(this.shippingEndTime);
    dest.writeString(this.shippingMethod);
    dest.writeValue(this.shippingStartTime);
    dest.writeString(this.shopName);
    dest.writeValue(this.startingPrice);
    dest.writeString(this.state);
    dest.writeString(this.status);
    dest.writeString(this.userCode);
    dest.writeString(this.type);
    // Each element goes through writeValue, which records the element's class name and then calls
    // its writeToParcel, so ClassificationsBean's own field order is part of this format too.
    dest.writeList(this.classifications);
    // Written last, after the classifications list, and read last in the constructor for the same
    // reason.
    dest.writeStringList(this.commodities);
  }

  /**
   * Protected so outside code rebuilds instances through CREATOR. It reads each field in exactly
   * the order writeToParcel wrote it.
   */
  protected StoreMsgBean(Parcel in) {
    this.address = in.readString();
    this.area = in.readString();
    this.areaId = in.readString();
    this.bankId = in.readString();
    // The cast after readValue must match the wrapper type that was written in this slot. Reading
    // a Long slot and casting it to Integer would throw ClassCastException.
    this.browseCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.businessLicence = in.readString();
    this.city = in.readString();
    this.cityId = in.readString();
    this.classification = in.readString();
    this.commodityAtlas = in.readString();
    this.companyName = in.readString();
    this.contactPhone = in.readString();
    this.createTime = (Long) in.readValue(Long.class.getClassLoader());
    this.defaultImg = in.readString();
    this.distance = (Integer) in.readValue(Integer.class.getClassLoader());
    this.flag = (Integer) in.readValue(Integer.class.getClassLoader());
    this.goodsCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    this.introduce = in.readString();
    this.inviteCode = in.readString();
    this.latitude = (Double) in.readValue(Double.class.getClassLoader());
    this.legalName = in.readString();
    this.licenseNo = in.readString();
    this.logo = in.readString();
    this.longitude = (Double) in.readValue(Double.class.getClassLoader());
    this.mobile = in.readString();
    this.modifyTime = (Long) in.readValue(Long.class.getClassLoader());
    this.notice = in.readString();
    this.openingBank = in.readString();
    this.openingLicenseImg = in.readString();
    this.operationScope = in.readString();
    this.operatorName = in.readString();
    this.province = in.readString();
    this.provinceId = in.readString();
    this.recommend = in.readString();
    this.remark = in.readString();
    this.servicePhone = in.readString();
    this.shippingEndTime = (Long) in.readValue(Long.class.getClassLoader());
    this.shippingMethod = in.readString();
    this.shippingStartTime = (Long) in.readValue(Long.class.getClassLoader());
    this.shopName = in.readString();
    this.startingPrice = (Integer) in.readValue(Integer.class.getClassLoader());
    this.state = in.readString();
    this.status = in.readString();
    this.userCode = in.readString();
    this.type = in.readString();
    // readList appends into the list it is given, so a new ArrayList is created first. If the
    // written list was null, the stored length is negative and nothing is appended. This leaves an
    // empty list rather than null, so this field is never null after unmarshalling.
    this.classifications = new ArrayList<ClassificationsBean>();
    // The ClassificationsBean class loader is passed so that each element's class, and through it
    // its CREATOR, can be found while the list is rebuilt.
    in.readList(this.classifications, ClassificationsBean.class.getClassLoader());
    // createStringArrayList returns null when a null list was written, so this field can still be
    // null after unmarshalling, unlike classifications.
    this.commodities = in.createStringArrayList();
  }

  /**
   * The platform looks up this public static field by name to rebuild instances from a Parcel.
   * Renaming, removing or making it non-static breaks unmarshalling of this type.
   */
  public static final Creator<StoreMsgBean> CREATOR = new Creator<StoreMsgBean>() {
    @Override
    public StoreMsgBean createFromParcel(Parcel source) {
      return new StoreMsgBean(source);
    }

    @Override
    public StoreMsgBean[] newArray(int size) {
      // Used when a whole array of these is read from a Parcel. It only allocates the array,
      // leaving every slot null for the caller to fill.
      return new StoreMsgBean[size];
    }
  };

  /**
   * Declared static so it can hold its own static CREATOR and be built without an outer
   * StoreMsgBean, which is how elements of the classifications list are recreated.
   */
  public static class ClassificationsBean implements Parcelable {

    private Long createTime;
    private String icon;
    private Integer id;
    /**
     * These list-named fields are plain strings, not collections. Any structure inside them is
     * left for callers to interpret.
     */
    private String materialShopLabelList;
    private String materialShopList;
    private Long modifyTime;
    private String name;
    private String pcMateerialBannerList;
    private String smallIcon;
    private String sort;

    public Long getCreateTime() {
      return createTime;
    }

    public String getIcon() {
      return icon;
    }

    public Integer getId() {
      return id;
    }

    public String getMaterialShopLabelList() {
      return materialShopLabelList;
    }

    public String getMaterialShopList() {
      return materialShopList;
    }

    public Long getModifyTime() {
      return modifyTime;
    }

    public String getName() {
      return name;
    }

    public String getPcMateerialBannerList() {
      return pcMateerialBannerList;
    }

    public String getSmallIcon() {
      return smallIcon;
    }

    public String getSort() {
      return sort;
    }

    public void setCreateTime(Long createTime) {
      this.createTime = createTime;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    public void setId(Integer id) {
      this.id = id;
    }

    public void setMaterialShopLabelList(String materialShopLabelList) {
      this.materialShopLabelList = materialShopLabelList;
    }

    public void setMaterialShopList(String materialShopList) {
      this.materialShopList = materialShopList;
    }

    public void setModifyTime(Long modifyTime) {
      this.modifyTime = modifyTime;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setPcMateerialBannerList(String pcMateerialBannerList) {
      this.pcMateerialBannerList = pcMateerialBannerList;
    }

    public void setSmallIcon(String smallIcon) {
      this.smallIcon = smallIcon;
    }

    public void setSort(String sort) {
      this.sort = sort;
    }

    /**
     * Builds an empty element whose fields are all null until the setters fill them.
     */
    public ClassificationsBean(){}
    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Same pattern as the outer class: wrapper fields go through writeValue and strings through
      // writeString. The constructor below must mirror this exact order.
      dest.writeValue(this.createTime);
      dest.writeString(this.icon);
      dest.writeValue(this.id);
      dest.writeString(this.materialShopLabelList);
      dest.writeString(this.materialShopList);
      dest.writeValue(this.modifyTime);
      dest.writeString(this.name);
      dest.writeString(this.pcMateerialBannerList);
      dest.writeString(this.smallIcon);
      dest.writeString(this.sort);
    }

    /**
     * Called through CREATOR for each element while the outer list is read. It reads the fields in
     * the order they were written above.
     */
    protected ClassificationsBean(Parcel in) {
      // A null createTime or modifyTime written by writeValue reads back as null here rather than
      // zero.
      this.createTime = (Long) in.readValue(Long.class.getClassLoader());
      this.icon = in.readString();
      this.id = (Integer) in.readValue(Integer.class.getClassLoader());
      this.materialShopLabelList = in.readString();
      this.materialShopList = in.readString();
      this.modifyTime = (Long) in.readValue(Long.class.getClassLoader());
      this.name = in.readString();
      this.pcMateerialBannerList = in.readString();
      this.smallIcon = in.readString();
      this.sort = in.readString();
    }

    /**
     * Found by the platform through this exact field name when an element of the outer list is
     * unmarshalled.
     */
    public static final Creator<ClassificationsBean> CREATOR = new Creator<ClassificationsBean>() {
      @Override
      public ClassificationsBean createFromParcel(Parcel source) {
        return new ClassificationsBean(source);
      }

      @Override
      public ClassificationsBean[] newArray(int size) {
        // Only allocates the array; the slots stay null.
        return new ClassificationsBean[size];
      }
    };
  }
}
