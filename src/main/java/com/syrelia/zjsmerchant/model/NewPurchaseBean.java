/*
 * Holds the fields of one purchase record as plain mutable state: supplier and contact details,
 * times, amounts, a list of product lines and a list of ids. No method computes or checks
 * anything. Each getter returns exactly what its setter last stored, and a field that was never
 * set reads as null.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

public class NewPurchaseBean {
    private String contacts;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getDeleteIds; products is handled the same way.
     */
    private List<Integer> deleteIds;
    private String mobile;
    /**
     * The amounts are kept as Strings and are never parsed or added up in this class, so nothing
     * here enforces any relation between otherAmount, purchaseAmount and totalAmount.
     */
    private String otherAmount;
    private List<MaterialOrderBean> products;
    private String purchaseAmount;
    private Integer purchaseId;
    private String purchaseNote;
    private String purchaseTime;
    private Integer shopId;
    private String supplierName;
    private String toReceiveTime;
    private String totalAmount;

    public String getContacts() {
        return contacts;
    }

    public List<Integer> getDeleteIds() {
        return deleteIds;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public List<MaterialOrderBean> getProducts() {
        return products;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public Integer getPurchaseId() {
        return purchaseId;
    }

    public String getPurchaseNote() {
        return purchaseNote;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    /**
     * Returning int unboxes the Integer field, so calling this before setShopId throws
     * NullPointerException.
     */
    public int getShopId() {
        return shopId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getToReceiveTime() {
        return toReceiveTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setDeleteIds(List<Integer> deleteIds) {
        this.deleteIds = deleteIds;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setProducts(List<MaterialOrderBean> products) {
        this.products = products;
    }

    public void setPurchaseAmount(String purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public void setPurchaseId(Integer purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setPurchaseNote(String purchaseNote) {
        this.purchaseNote = purchaseNote;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    /**
     * The int argument is boxed when stored, so after this call shopId can no longer be null.
     */
    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setToReceiveTime(String toReceiveTime) {
        this.toReceiveTime = toReceiveTime;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
