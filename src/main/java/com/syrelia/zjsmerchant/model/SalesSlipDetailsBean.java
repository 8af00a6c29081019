/*
 * Holds the full details of one sales record as a mutable bean with a getter and a setter for each
 * field and no other behavior. Its line items are MaterialOrderBean objects in materialList, and
 * its invoice entries reuse the MaterialInvoiceBean type nested in OrderDetailsBean, so changing
 * either of those classes changes what this bean can carry. Every field is a wrapper or reference
 * type and starts null.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

public class SalesSlipDetailsBean {

    /**
     * cancelReason, reason and refuseReason are three separate strings; setting one neither clears
     * nor fills the others.
     */
    private String cancelReason;
    /**
     * Every time field here is a Long, so a missing time reads as null rather than 0.
     */
    private Long closeTime;
    private String consigneeAddress;
    private String consigneeName;
    private String consigneePhone;
    private Long createTime;
    private String customerName;
    /**
     * discountAmount, orderAmount and totalAmount are stored independently as Double. No method
     * derives one from the others, and unboxing a null value throws NullPointerException.
     */
    private Double discountAmount;
    /**
     * exStatus, exception and status are distinct Integer fields, and this class does not link
     * them.
     */
    private Integer exStatus;
    private Integer exception;
    private Long finishTime;
    private Long handleTime;
    /**
     * isBatch is an Integer, so it can be null, and callers must check it before comparing it as a
     * primitive.
     */
    private Integer isBatch;
    private Long modifyTime;
    private Double orderAmount;
    private String orderCode;
    private Integer orderId;
    private String orderNote;
    /**
     * outstockTime is a Long here, while PurchaseOrderDetailsBean keeps a field of the same name
     * as a String, so shared formatting code cannot treat both the same way.
     */
    private Long outstockTime;
    private String reason;
    private Long receiveTime;
    private String refuseReason;
    private Integer shopId;
    private Integer status;
    private Double totalAmount;
    /**
     * The element type is nested inside OrderDetailsBean, so the list's entries have that class's
     * fields.
     */
    private List<OrderDetailsBean.MaterialInvoiceBean> invoiceList;
    private List<MaterialOrderBean> materialList;

    public String getCancelReason() {
        return cancelReason;
    }

    public Long getCloseTime() {
        return closeTime;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Integer getExStatus() {
        return exStatus;
    }

    public Integer getException() {
        return exception;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public Long getHandleTime() {
        return handleTime;
    }

    public Integer getIsBatch() {
        return isBatch;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public Long getOutstockTime() {
        return outstockTime;
    }

    public String getReason() {
        return reason;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getStatus() {
        return status;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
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

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setExStatus(Integer exStatus) {
        this.exStatus = exStatus;
    }

    public void setException(Integer exception) {
        this.exception = exception;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setHandleTime(Long handleTime) {
        this.handleTime = handleTime;
    }

    public void setIsBatch(Integer isBatch) {
        this.isBatch = isBatch;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setOutstockTime(Long outstockTime) {
        this.outstockTime = outstockTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns the stored list reference, not a copy, or null if setInvoiceList was never called.
     */
    public List<OrderDetailsBean.MaterialInvoiceBean> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<OrderDetailsBean.MaterialInvoiceBean> invoiceList) {
        this.invoiceList = invoiceList;
    }

    /**
     * Returns the line items as stored. The value is null until setMaterialList runs, so callers
     * that iterate it should check first.
     */
    public List<MaterialOrderBean> getMaterialList() {
        return materialList;
    }

    /**
     * Keeps the given list by reference, so later changes to it show through getMaterialList.
     */
    public void setMaterialList(List<MaterialOrderBean> materialList) {
        this.materialList = materialList;
    }
}
