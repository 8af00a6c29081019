/*
 * Carries a flat set of whole-number counts and amounts, one fractional daily total and a company
 * name for a home screen, each reachable only through its own getter and setter. Nothing here
 * computes, validates or links fields: a setter stores exactly what it is given and the matching
 * getter hands it back. Any agreement between related counts, such as checked versus handled
 * orders, must come from whoever fills the bean. There is no required call order, and unset fields
 * keep their Java defaults.
 */
package com.syrelia.zjsmerchant.model;

// 首页的数据
public class HomeBean {

    /**
     * Every int field starts at 0 on construction, so a count that was never set looks the same as
     * a real zero; only companyName and dayAmount can show absence as null.
     */
    private int checkFreeOrder;   // 寄样订单-已审核数量
    private int checkInquiryOrder;//  报价订单-已审核数量
    private int checkMallOrder; //  平台订单-已审核数量
    private String companyName; //  公司名称
    /**
     * This is the one boxed numeric field, so it alone among the amounts can hold a fraction such
     * as 1234.56 and can stay null when no value arrives.
     */
    private Double dayAmount;//   日订单总额
    private int dayCustomer;//   日客户数
    private int dayOrderCount;//   日订单数量
    /**
     * Declared int, unlike dayAmount, so this amount and the other int amounts below carry whole
     * numbers only.
     */
    private int dayPay;//   日回款金额
    private int evaluateInquiryOrder;
    private int evaluateMallOrder;
    /**
     * The spelling expireReceivabls is repeated in the getter and setter names, and renaming
     * either one changes the bean property name derived from those accessors.
     */
    private int expireReceivabls;//   逾期金额
    private int failProduct;//   下架数量
    private int handleFreeOrder;//  寄样订单-已处理数量
    private int handleInquiryOrder;//   报价订单-已处理数量
    private int handleMallOrder;//   平台订单-已处理数量
    private int outInquiryOrder;
    private int outMallOrder;
    private int receivReceivabls;//   已回款金额
    private int receiveFreeOrder;//   寄样订单-待接收数量
    private int receiveInquiryOrder;//   报价订单-待接收数量
    private int receiveMallOrder;//   平台订单-待接收数量
    private int receivePurchase;//   采购订单
    private int saleProduct;//  上架数量
    private int soldOutProduct;//   已售罄数量
    private int stockWarning;//  库存预警数量
    private int toQuoteInquiry;//   待报价询单
    private int toSaleProduct;// 待上架物料

    public int getCheckFreeOrder() {
        return checkFreeOrder;
    }

    public int getCheckInquiryOrder() {
        return checkInquiryOrder;
    }

    public int getCheckMallOrder() {
        return checkMallOrder;
    }

    /**
     * Returns null until setCompanyName is called with a value.
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * May return null, and unboxing the result straight into a double throws NullPointerException;
     * for example, double d = bean.getDayAmount() fails on a fresh bean.
     */
    public Double getDayAmount() {
        return dayAmount;
    }

    public int getDayCustomer() {
        return dayCustomer;
    }

    public int getDayOrderCount() {
        return dayOrderCount;
    }

    public int getDayPay() {
        return dayPay;
    }

    public int getEvaluateInquiryOrder() {
        return evaluateInquiryOrder;
    }

    public int getEvaluateMallOrder() {
        return evaluateMallOrder;
    }

    public int getExpireReceivabls() {
        return expireReceivabls;
    }

    public int getFailProduct() {
        return failProduct;
    }

    public int getHandleFreeOrder() {
        return handleFreeOrder;
    }

    public int getHandleInquiryOrder() {
        return handleInquiryOrder;
    }

    public int getHandleMallOrder() {
        return handleMallOrder;
    }

    public int getOutInquiryOrder() {
        return outInquiryOrder;
    }

    public int getOutMallOrder() {
        return outMallOrder;
    }

    /**
     * Returns the value as last set; no getter here derives one field from another, so nothing
     * checks receivReceivabls against expireReceivabls.
     */
    public int getReceivReceivabls() {
        return receivReceivabls;
    }

    public int getReceiveFreeOrder() {
        return receiveFreeOrder;
    }

    public int getReceiveInquiryOrder() {
        return receiveInquiryOrder;
    }

    public int getReceiveMallOrder() {
        return receiveMallOrder;
    }

    public int getReceivePurchase() {
        return receivePurchase;
    }

    public int getSaleProduct() {
        return saleProduct;
    }

    public int getSoldOutProduct() {
        return soldOutProduct;
    }

    public int getStockWarning() {
        return stockWarning;
    }

    public int getToQuoteInquiry() {
        return toQuoteInquiry;
    }

    public int getToSaleProduct() {
        return toSaleProduct;
    }

    /**
     * Setters store the value unchecked, so negative or inflated counts pass through unchanged; a
     * count of -1 is read back as -1.
     */
    public void setCheckFreeOrder(int checkFreeOrder) {
        this.checkFreeOrder = checkFreeOrder;
    }

    public void setCheckInquiryOrder(int checkInquiryOrder) {
        this.checkInquiryOrder = checkInquiryOrder;
    }

    public void setCheckMallOrder(int checkMallOrder) {
        this.checkMallOrder = checkMallOrder;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Passing null here clears the total back to its unset state, after which getDayAmount returns
     * null again.
     */
    public void setDayAmount(Double dayAmount) {
        this.dayAmount = dayAmount;
    }

    public void setDayCustomer(int dayCustomer) {
        this.dayCustomer = dayCustomer;
    }

    public void setDayOrderCount(int dayOrderCount) {
        this.dayOrderCount = dayOrderCount;
    }

    public void setDayPay(int dayPay) {
        this.dayPay = dayPay;
    }

    public void setEvaluateInquiryOrder(int evaluateInquiryOrder) {
        this.evaluateInquiryOrder = evaluateInquiryOrder;
    }

    public void setEvaluateMallOrder(int evaluateMallOrder) {
        this.evaluateMallOrder = evaluateMallOrder;
    }

    public void setExpireReceivabls(int expireReceivabls) {
        this.expireReceivabls = expireReceivabls;
    }

    public void setFailProduct(int failProduct) {
        this.failProduct = failProduct;
    }

    public void setHandleFreeOrder(int handleFreeOrder) {
        this.handleFreeOrder = handleFreeOrder;
    }

    public void setHandleInquiryOrder(int handleInquiryOrder) {
        this.handleInquiryOrder = handleInquiryOrder;
    }

    public void setHandleMallOrder(int handleMallOrder) {
        this.handleMallOrder = handleMallOrder;
    }

    public void setOutInquiryOrder(int outInquiryOrder) {
        this.outInquiryOrder = outInquiryOrder;
    }

    public void setOutMallOrder(int outMallOrder) {
        this.outMallOrder = outMallOrder;
    }

    public void setReceivReceivabls(int receivReceivabls) {
        this.receivReceivabls = receivReceivabls;
    }

    public void setReceiveFreeOrder(int receiveFreeOrder) {
        this.receiveFreeOrder = receiveFreeOrder;
    }

    public void setReceiveInquiryOrder(int receiveInquiryOrder) {
        this.receiveInquiryOrder = receiveInquiryOrder;
    }

    public void setReceiveMallOrder(int receiveMallOrder) {
        this.receiveMallOrder = receiveMallOrder;
    }

    public void setReceivePurchase(int receivePurchase) {
        this.receivePurchase = receivePurchase;
    }

    public void setSaleProduct(int saleProduct) {
        this.saleProduct = saleProduct;
    }

    public void setSoldOutProduct(int soldOutProduct) {
        this.soldOutProduct = soldOutProduct;
    }

    public void setStockWarning(int stockWarning) {
        this.stockWarning = stockWarning;
    }

    public void setToQuoteInquiry(int toQuoteInquiry) {
        this.toQuoteInquiry = toQuoteInquiry;
    }

    public void setToSaleProduct(int toSaleProduct) {
        this.toSaleProduct = toSaleProduct;
    }
}
