/*
 * Carries one sales-slip record as plain mutable state: consignee and customer details, a creation
 * time, amounts, a note, a list of product lines and a list of ids. The getters and setters only
 * read and write fields. Nothing is derived, converted or validated, and a field that was never
 * set reads as null.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

public class NewSalesslipBean {
    private String consigneeAddress;
    private String consigneeName;
    private String consigneePhone;
    private String createTime;
    private String customerName;
    /**
     * Stored by reference, like products, so the list passed to the setter is the same object the
     * getter later returns.
     */
    private List<Integer> deleteIds;
    /**
     * The discount, order and total amounts stay as Strings and this class does no arithmetic on
     * them, so keeping them consistent is up to whoever fills them in.
     */
    private String discountAmount;
    private String orderAmount;
    private Integer orderId;
    private String orderNote;
    private List<MaterialOrderBean> products;
    /**
     * Unlike NewPurchaseBean, shopId is an Integer in both the getter and the setter, so a missing
     * shop reads as null instead of throwing.
     */
    private Integer shopId;
    private String totalAmount;

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<Integer> getDeleteIds() {
        return deleteIds;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public List<MaterialOrderBean> getProducts() {
        return products;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeleteIds(List<Integer> deleteIds) {
        this.deleteIds = deleteIds;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setProducts(List<MaterialOrderBean> products) {
        this.products = products;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
