/*
 * Holds one row of stock data, which may describe a product, a purchase that added stock, a sales
 * order that removed it, or a stock-count adjustment. It implements MultiItemEntity, so a
 * multi-type list adapter from that library asks getItemType which layout to use for the row. The
 * row kind is worked out from which text fields are filled, not from the type field. Every field
 * is boxed and may be null, and the accessors only read and write the fields.
 */
package com.syrelia.zjsmerchant.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StockListBean implements MultiItemEntity {
    private Integer adjustId;
    /**
     * adjustTime, createTime and purchaseTime are numeric Longs, while outstockTime and
     * storageTime are Strings, so callers must format the two groups differently.
     */
    private Long adjustTime;
    private String attributeValue;
    private Long createTime;
    private String customerName;
    private String image;
    private Integer invoiceId; //发票id
    private String invoiceStatus; //发票状态
    /**
     * lockStock and safeStock sit beside stock as separate counts; nothing here relates or checks
     * them against each other.
     */
    private Integer lockStock; //锁定库存
    private String name; //商品名称
    private String optionalAttribute;
    private String orderCode;
    private Integer orderId;
    private String outstockTime;
    private Integer productId;
    private Double purchaseAmount;
    private String purchaseCode;
    private Integer purchaseId;
    private Long purchaseTime;
    private String remark;
    private Integer safeStock; //安全库存
    private String sheetCode;
    private Integer specsId;
    private Integer status;
    private Integer stock;
    private String storageTime;
    private String supplierName;
    private String title;
    /**
     * getItemType does not read this field, so setting it has no effect on which layout a row
     * gets.
     */
    private Integer type;
    private String unit;

    public Integer getAdjustId() {
        return adjustId;
    }

    public Long getAdjustTime() {
        return adjustTime;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getImage() {
        return image;
    }

    public Integer getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    /**
     * Picks the row kind from the first non-empty field in the order name, purchaseCode,
     * orderCode. For example, a row with a null name, purchaseCode "P1" and orderCode "O1" returns
     * 2, because purchaseCode is checked before orderCode. Reordering these checks changes how
     * such mixed rows are shown.
     */
    @Override
    public int getItemType() {
        // TextUtils.isEmpty treats both null and a zero-length string as absent, so a name that is
        // present but empty falls through to the next check.
        if (!TextUtils.isEmpty(getName())) { //商品信息
            return 1;
        } else if (!TextUtils.isEmpty(getPurchaseCode())) { //采购增加
            return 2;
        } else if (!TextUtils.isEmpty(getOrderCode())) { //销售减少
            return 3;
        } else { //盘点调整
            return 4;
        }
    }

    public Integer getLockStock() {
        return lockStock;
    }

    public String getName() {
        return name;
    }

    public String getOptionalAttribute() {
        return optionalAttribute;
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

    public Integer getProductId() {
        return productId;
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

    public String getRemark() {
        return remark;
    }

    public Integer getSafeStock() {
        return safeStock;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public Integer getSpecsId() {
        return specsId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStock() {
        return stock;
    }

    public String getStorageTime() {
        return storageTime;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public void setAdjustId(Integer adjustId) {
        this.adjustId = adjustId;
    }

    public void setAdjustTime(Long adjustTime) {
        this.adjustTime = adjustTime;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setLockStock(Integer lockStock) {
        this.lockStock = lockStock;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionalAttribute(String optionalAttribute) {
        this.optionalAttribute = optionalAttribute;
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

    public void setProductId(Integer productId) {
        this.productId = productId;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSafeStock(Integer safeStock) {
        this.safeStock = safeStock;
    }

    public void setSheetCode(String sheetCode) {
        this.sheetCode = sheetCode;
    }

    public void setSpecsId(Integer specsId) {
        this.specsId = specsId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setStorageTime(String storageTime) {
        this.storageTime = storageTime;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Changing type here does not change getItemType; only name, purchaseCode and orderCode decide
     * the layout.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
