/*
 * Holds the details of one purchase record as a plain mutable bean. It has the implicit
 * no-argument constructor plus one getter and one setter per field, with no validation, defaults
 * or derived values, so every field stays null until its setter runs. Its line items live in
 * productList as MaterialOrderBean objects. Callers fill it through the setters and read it back
 * through the getters, and no call order is required.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

/**
 * Every field uses a wrapper or reference type, so each one can be null. Unboxing a null Integer,
 * Long or Double into a primitive throws NullPointerException, so readers should null-check first.
 */
public class PurchaseOrderDetailsBean {

    /**
     * adjustId, shopId, purchaseId and status are Integer, so an absent value reads as null rather
     * than 0.
     */
    private Integer adjustId;
    private Long adjustTime;
    private Long closeTime;
    private String contacts;
    private Long createTime;
    private String customerName;
    /**
     * isBatch is kept as a number rather than a boolean, and the bean attaches no meaning to its
     * values.
     */
    private Integer isBatch;
    private String mobile;
    private Long modifyTime;
    private String nickName;
    private String orderCode;
    private Double otherAmount;
    /**
     * Unlike the other time fields, which are Long, outstockTime is a String, so code that
     * compares or formats times must handle it separately.
     */
    private String outstockTime;
    /**
     * Line items of the record. The bean stores and returns this list reference as given, so
     * changes made through the getter's result show up in the bean.
     */
    private List<MaterialOrderBean> productList;
    private Double purchaseAmount;
    private String purchaseCode;
    private Integer purchaseId;
    private String purchaseNote;
    private Long purchaseTime;
    private String remark;
    private String sheetCode;
    private Integer shopId;
    private Integer status;
    private Long storageTime;
    private String supplierName;
    private String title;
    private Long toReceiveTime;
    /**
     * totalAmount is stored on its own. Nothing here computes it from purchaseAmount, otherAmount
     * or the product lines, so the code that fills the bean decides whether they agree.
     */
    private Double totalAmount;

    public Integer getAdjustId() {
        return adjustId;
    }

    public Long getAdjustTime() {
        return adjustTime;
    }

    public Long getCloseTime() {
        return closeTime;
    }

    public String getContacts() {
        return contacts;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getIsBatch() {
        return isBatch;
    }

    public String getMobile() {
        return mobile;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Double getOtherAmount() {
        return otherAmount;
    }

    public String getOutstockTime() {
        return outstockTime;
    }

    /**
     * Returns the stored list itself, not a copy, and null if setProductList was never called.
     */
    public List<MaterialOrderBean> getProductList() {
        return productList;
    }

    public Double getPurchaseAmount() {
        return purchaseAmount;
    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public Integer getPurchaseId() {
        return purchaseId;
    }

    public String getPurchaseNote() {
        return purchaseNote;
    }

    public Long getPurchaseTime() {
        return purchaseTime;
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

    public Integer getStatus() {
        return status;
    }

    public Long getStorageTime() {
        return storageTime;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTitle() {
        return title;
    }

    public Long getToReceiveTime() {
        return toReceiveTime;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setAdjustId(Integer adjustId) {
        this.adjustId = adjustId;
    }

    public void setAdjustTime(Long adjustTime) {
        this.adjustTime = adjustTime;
    }

    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setIsBatch(Integer isBatch) {
        this.isBatch = isBatch;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOtherAmount(Double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setOutstockTime(String outstockTime) {
        this.outstockTime = outstockTime;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list are visible through
     * getProductList.
     */
    public void setProductList(List<MaterialOrderBean> productList) {
        this.productList = productList;
    }

    public void setPurchaseAmount(Double purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public void setPurchaseCode(String purchaseCode) {
        this.purchaseCode = purchaseCode;
    }

    public void setPurchaseId(Integer purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setPurchaseNote(String purchaseNote) {
        this.purchaseNote = purchaseNote;
    }

    public void setPurchaseTime(Long purchaseTime) {
        this.purchaseTime = purchaseTime;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStorageTime(Long storageTime) {
        this.storageTime = storageTime;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToReceiveTime(Long toReceiveTime) {
        this.toReceiveTime = toReceiveTime;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

}
