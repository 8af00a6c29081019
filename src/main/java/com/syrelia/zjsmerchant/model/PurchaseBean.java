/*
 * Holds one purchase record as plain fields with getters and setters and no other logic: product
 * name and unit, specs text, supplier, purchase code and id, time, status, amounts and prices, a
 * stock flag and a quantity.
 */
package com.syrelia.zjsmerchant.model;

public class PurchaseBean {

    /**
     * hasStock and quantity are Strings while purchaseAmount, unitPrice and totalPrice are
     * Doubles, and nothing here converts between them.
     */
    private String hasStock;
    private String productName;
    private String productUnit;
    private Double purchaseAmount;
    private String purchaseCode;
    private Integer purchaseId;
    /**
     * purchaseTime is a boxed Long and status a boxed Integer, so both are null until set and must
     * be null-checked before unboxing.
     */
    private Long purchaseTime;
    private String specs;
    private Integer status;
    private String supplierName;
    /**
     * Stored exactly as given and never computed from unitPrice and quantity, so setting one of
     * them leaves the others unchanged.
     */
    private Double totalPrice;
    private Double unitPrice;
    private String quantity;

    public String getHasStock() {
        return hasStock;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUnit() {
        return productUnit;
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

    public Long getPurchaseTime() {
        return purchaseTime;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSpecs() {
        return specs;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setHasStock(String hasStock) {
        this.hasStock = hasStock;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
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

    public void setPurchaseTime(Long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
