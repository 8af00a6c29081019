/*
 * Carries the details of one invoice together with its order, buyer, consignee and logistics data,
 * as a plain holder filled field by field through setters. Most times are Strings, while
 * createTime and invoiceCreateTime are Long. The product lines reuse the nested product type from
 * OrderDetailsBean, so this class depends on that class's shape. The one accessor that does work
 * is getStatus, which turns the stored status text into an Integer on each call; every other
 * getter returns its field unchanged.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

/**
 * 发票详情
 */
public class InvoiceDetailsBean {

    private String buyerIdentity;
    private String confirmTime;
    private String consigneeAddress;
    private String consigneeArea;
    private String consigneeCity;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeProvince;
    /**
     * Only createTime and invoiceCreateTime are Long; the other time fields, such as payTime and
     * outstockTime, are Strings, so comparing or sorting across the two groups needs a conversion
     * first.
     */
    private Long createTime;
    private String creditCode;
    private Long invoiceCreateTime;
    private Integer invoiceId;
    /**
     * invoiceOutstockTime and invoiceReceiveTime are kept separately from the plain outstockTime
     * and receiveTime fields, and nothing here copies one into the other.
     */
    private String invoiceOutstockTime;
    private String invoiceReceiveTime;
    private String invoiceRise;
    /**
     * Held and returned as a String with no parsing, unlike status below, which is also a String
     * but is read back as an Integer.
     */
    private String invoiceStatus;
    private String invoiceType;
    private Integer isAuthUser;
    /**
     * isBatch, isAuthUser and type are Integer codes stored exactly as set; this class gives them
     * no meaning.
     */
    private Integer isBatch;
    private String logisticsCode;
    private String logisticsName;
    private String nickName;
    private String orderCode;
    /**
     * orderId is a boxed Integer beside the String orderCode; the two are set independently and
     * never checked against each other.
     */
    private Integer orderId;
    private String outstockTime;
    private String payTime;
    /**
     * The element type is nested inside OrderDetailsBean.MaterialInvoiceBean, so changing or
     * moving that nested class changes what this list holds.
     */
    private List<OrderDetailsBean.MaterialInvoiceBean.InvoiceProductsBean> productList;
    private String receiveTime;
    private String remark;
    private Integer shopId;
    /**
     * Stored as text although getStatus returns an Integer, so the getter and setter do not share
     * one property type.
     */
    private String status;
    private Integer type;
    private String userCode;

    public String getBuyerIdentity() {
        return buyerIdentity;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneeArea() {
        return consigneeArea;
    }

    public String getConsigneeCity() {
        return consigneeCity;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getConsigneeProvince() {
        return consigneeProvince;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public Long getInvoiceCreateTime() {
        return invoiceCreateTime;
    }

    public Integer getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceOutstockTime() {
        return invoiceOutstockTime;
    }

    public String getInvoiceReceiveTime() {
        return invoiceReceiveTime;
    }

    public String getInvoiceRise() {
        return invoiceRise;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public Integer getIsAuthUser() {
        return isAuthUser;
    }

    public Integer getIsBatch() {
        return isBatch;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOutstockTime() {
        return outstockTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public List<OrderDetailsBean.MaterialInvoiceBean.InvoiceProductsBean> getProductList() {
        // Returns the stored list object itself, not a copy, and null until setProductList is
        // called.
        return productList;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getStatus() {
        // Parses on every call with Integer.parseInt, so a stored "3" gives 3. A null, empty or
        // non-numeric value such as "3a" or " 3" throws NumberFormatException instead of returning
        // null.
        return Integer.parseInt(status);
    }

    public Integer getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setBuyerIdentity(String buyerIdentity) {
        this.buyerIdentity = buyerIdentity;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneeArea(String consigneeArea) {
        this.consigneeArea = consigneeArea;
    }

    public void setConsigneeCity(String consigneeCity) {
        this.consigneeCity = consigneeCity;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setConsigneeProvince(String consigneeProvince) {
        this.consigneeProvince = consigneeProvince;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setInvoiceCreateTime(Long invoiceCreateTime) {
        this.invoiceCreateTime = invoiceCreateTime;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceOutstockTime(String invoiceOutstockTime) {
        this.invoiceOutstockTime = invoiceOutstockTime;
    }

    public void setInvoiceReceiveTime(String invoiceReceiveTime) {
        this.invoiceReceiveTime = invoiceReceiveTime;
    }

    public void setInvoiceRise(String invoiceRise) {
        this.invoiceRise = invoiceRise;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setIsAuthUser(Integer isAuthUser) {
        this.isAuthUser = isAuthUser;
    }

    public void setIsBatch(Integer isBatch) {
        this.isBatch = isBatch;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOutstockTime(String outstockTime) {
        this.outstockTime = outstockTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setProductList(List<OrderDetailsBean.MaterialInvoiceBean.InvoiceProductsBean> productList) {
        // Keeps the caller's list by reference, so later changes to that list are visible through
        // getProductList.
        this.productList = productList;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setStatus(String status) {
        // Stores the raw text without checking that it is numeric, so a bad value is only noticed
        // later, when getStatus parses it.
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
