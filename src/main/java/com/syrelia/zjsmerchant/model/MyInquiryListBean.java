/*
 * Holds one row of an inquiry list: the buyer and consignee location text, counts, several Integer
 * flags and codes, a title, a user code and a validity time. It has only a constructor, getters
 * and setters, with no defaults, checks or Parcelable support. Every field is a boxed type or a
 * String, so each getter returns null until its setter is called.
 */
package com.syrelia.zjsmerchant.model;

public class MyInquiryListBean {
    private String buyerIdentity;
    private String consigneeCity;
    private String consigneeProvince;
    /**
     * Boxed Integers here hold null until set, unlike MsgBean's int counters, which start at 0.
     * Unboxing an unset value throws NullPointerException.
     */
    private Integer goodCount;
    private Integer inquirySheetId;
    /**
     * Integer codes are stored and returned exactly as given, with no conversion or range check.
     */
    private Integer isOverdue;
    private Integer isQuote;
    private Integer quoteCount;
    private Integer status;
    private String title;
    private Integer type;
    private String userCode;
    /**
     * A boxed Long that is null until set; check it before comparing it to a long.
     */
    private Long validityTime;

    /**
     * Creates an instance with every field null.
     */
    public MyInquiryListBean() {
    }

    public String getBuyerIdentity() {
        return buyerIdentity;
    }

    public String getConsigneeCity() {
        return consigneeCity;
    }

    public String getConsigneeProvince() {
        return consigneeProvince;
    }

    public Integer getGoodCount() {
        return goodCount;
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

    public Integer getQuoteCount() {
        return quoteCount;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    public Long getValidityTime() {
        return validityTime;
    }

    public void setBuyerIdentity(String buyerIdentity) {
        this.buyerIdentity = buyerIdentity;
    }

    public void setConsigneeCity(String consigneeCity) {
        this.consigneeCity = consigneeCity;
    }

    public void setConsigneeProvince(String consigneeProvince) {
        this.consigneeProvince = consigneeProvince;
    }

    public void setGoodCount(Integer goodCount) {
        this.goodCount = goodCount;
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

    public void setQuoteCount(Integer quoteCount) {
        this.quoteCount = quoteCount;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setValidityTime(Long validityTime) {
        this.validityTime = validityTime;
    }
}
