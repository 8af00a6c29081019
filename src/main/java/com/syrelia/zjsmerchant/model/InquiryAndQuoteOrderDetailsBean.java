/*
 * Models one inquiry sheet and its quote as a plain data holder: buyer and consignee details,
 * status and requirement codes, timestamps, one nested ShopInfoBean describing the answering
 * shop's quote, and a list of MaterialBean items. The outer fields and the nested shop fields are
 * set and read independently through accessors. No method computes one field from another, and no
 * order of calls is required. The only behaviour beyond storage is toString, which joins most
 * outer fields into a single line of text.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

/**
 * 描述：询价，报价
 */
public class InquiryAndQuoteOrderDetailsBean {

    /**
     * The timestamp-like fields here are boxed Long, so each stays null until set and must be
     * null-checked before unboxing to long.
     */
    private Long validityTime;
    private String image;
    private Integer inquirySheetId;
    private String nickName;
    /**
     * isAuthCom, isAuthUser, quoteRequirement and status are Integer codes stored as received;
     * nothing in this class checks or maps their values.
     */
    private Integer isAuthCom;
    private Integer isAuthUser;
    private String title;
    private String inquiryCode;
    private String userCode;
    private String consigneeName;
    private Long modifyTime;
    private Long createTime;
    private String buyerIdentity;
    private String buyerNote;
    private String buyerMobile;
    private String consigneePhone;
    private Integer quoteRequirement;
    private String consigneeAddress;
    private Integer status;
    /**
     * Holds a single shop's quote for this inquiry rather than a list, so one instance of this
     * bean carries one shop's answer.
     */
    private ShopInfoBean shopInfo;
    /**
     * Stored by reference: setMaterialList keeps the caller's list and getMaterialList returns
     * that same object, so edits made through either side show up in the other.
     */
    private List<MaterialBean> materialList;

    /**
     * These three location fields are kept apart from consigneeAddress and are not part of the
     * toString output.
     */
    private String consigneeProvince;
    private String consigneeCity;
    private String consigneeArea;

    public String getConsigneeProvince() {
        return consigneeProvince;
    }

    public String getConsigneeCity() {
        return consigneeCity;
    }

    public String getConsigneeArea() {
        return consigneeArea;
    }

    /**
     * Returns null, not 0, when no validity time has been set.
     */
    public Long getValidityTime() {
        return validityTime;
    }

    public String getImage() {
        return image;
    }

    public Integer getInquirySheetId() {
        return inquirySheetId;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getIsAuthCom() {
        return isAuthCom;
    }

    public Integer getIsAuthUser() {
        return isAuthUser;
    }

    public String getTitle() {
        return title;
    }

    public String getInquiryCode() {
        return inquiryCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getBuyerIdentity() {
        return buyerIdentity;
    }

    public String getBuyerNote() {
        return buyerNote;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public Integer getQuoteRequirement() {
        return quoteRequirement;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public Integer getStatus() {
        return status;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public List<MaterialBean> getMaterialList() {
        return materialList;
    }

    public void setConsigneeProvince(String consigneeProvince) {
        this.consigneeProvince = consigneeProvince;
    }

    public void setConsigneeCity(String consigneeCity) {
        this.consigneeCity = consigneeCity;
    }

    public void setConsigneeArea(String consigneeArea) {
        this.consigneeArea = consigneeArea;
    }

    public void setValidityTime(Long validityTime) {
        this.validityTime = validityTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The sheet id is a boxed Integer, so an unset id reads as null rather than 0, unlike the int
     * counts in HomeBean.
     */
    public void setInquirySheetId(Integer inquirySheetId) {
        this.inquirySheetId = inquirySheetId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIsAuthCom(Integer isAuthCom) {
        this.isAuthCom = isAuthCom;
    }

    public void setIsAuthUser(Integer isAuthUser) {
        this.isAuthUser = isAuthUser;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInquiryCode(String inquiryCode) {
        this.inquiryCode = inquiryCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setBuyerIdentity(String buyerIdentity) {
        this.buyerIdentity = buyerIdentity;
    }

    public void setBuyerNote(String buyerNote) {
        this.buyerNote = buyerNote;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setQuoteRequirement(Integer quoteRequirement) {
        this.quoteRequirement = quoteRequirement;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    /**
     * Accepts any Integer, including null; no transition between status values is enforced.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Replaces the nested quote wholesale; passing null makes toString print shopInfo=null.
     */
    public void setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setMaterialList(List<MaterialBean> materialList) {
        this.materialList = materialList;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as null, String fields
        // are wrapped in single quotes and numeric ones are not, for example title='Steel' next to
        // status=2. shopInfo prints through ShopInfoBean's toString, which that class does not
        // override, so it shows as the class name and hash code rather than its fields.
        return "InquiryAndQuoteOrderDetailsBean{" +
                "validityTime=" + validityTime +
                ", image='" + image + '\'' +
                ", inquirySheetId=" + inquirySheetId +
                ", nickName='" + nickName + '\'' +
                ", isAuthCom=" + isAuthCom +
                ", isAuthUser=" + isAuthUser +
                ", title='" + title + '\'' +
                ", inquiryCode='" + inquiryCode + '\'' +
                ", userCode='" + userCode + '\'' +
                ", consigneeName='" + consigneeName + '\'' +
                ", modifyTime=" + modifyTime +
                ", createTime=" + createTime +
                ", buyerIdentity='" + buyerIdentity + '\'' +
                ", buyerNote='" + buyerNote + '\'' +
                ", buyerMobile='" + buyerMobile + '\'' +
                ", consigneePhone='" + consigneePhone + '\'' +
                ", quoteRequirement=" + quoteRequirement +
                ", consigneeAddress='" + consigneeAddress + '\'' +
                ", status=" + status +
                ", shopInfo=" + shopInfo +
                ", materialList=" + materialList +
                '}';
    }

    /**
     * A static nested class, so it can be created and filled without an outer instance. Its
     * amounts are Double and its times Long, all boxed and null until set.
     */
    public static class ShopInfoBean {

        private Long createTime;
        /**
         * discountAmount, finalPrice, quoteAmount and totalTaxes are stored independently; no
         * method here derives finalPrice from the others, so whoever fills the bean decides
         * whether they agree.
         */
        private Double discountAmount;
        private Double finalPrice;
        private String image;
        /**
         * An Integer code kept exactly as set; this class attaches no meaning to its values.
         */
        private Integer isQuote;
        private Long modifyTime;
        private Double quoteAmount;
        /**
         * Kept separate from the outer validityTime, and nothing here compares the two.
         */
        private Long quoteExpireTime;
        private Integer shopId;
        private String shopName;
        private String shopNote;
        private Double totalTaxes;

        public Long getCreateTime() {
            return createTime;
        }

        public Double getDiscountAmount() {
            return discountAmount;
        }

        /**
         * Returns the stored value directly, possibly null; no rounding is applied to any of the
         * Double amounts.
         */
        public Double getFinalPrice() {
            return finalPrice;
        }

        public String getImage() {
            return image;
        }

        public Integer getIsQuote() {
            return isQuote;
        }

        public Long getModifyTime() {
            return modifyTime;
        }

        public Double getQuoteAmount() {
            return quoteAmount;
        }

        public Long getQuoteExpireTime() {
            return quoteExpireTime;
        }

        public Integer getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopNote() {
            return shopNote;
        }

        public Double getTotalTaxes() {
            return totalTaxes;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setDiscountAmount(Double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setFinalPrice(Double finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsQuote(Integer isQuote) {
            this.isQuote = isQuote;
        }

        public void setModifyTime(Long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setQuoteAmount(Double quoteAmount) {
            this.quoteAmount = quoteAmount;
        }

        public void setQuoteExpireTime(Long quoteExpireTime) {
            this.quoteExpireTime = quoteExpireTime;
        }

        public void setShopId(Integer shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopNote(String shopNote) {
            this.shopNote = shopNote;
        }

        public void setTotalTaxes(Double totalTaxes) {
            this.totalTaxes = totalTaxes;
        }
    }
}
