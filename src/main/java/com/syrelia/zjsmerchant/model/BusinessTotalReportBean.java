/*
 * Holds a set of business report figures as boxed Integer, Double and Long fields, with a getter
 * and setter for each and no logic beyond storing and returning values. Most figures come as a
 * plain value plus variants suffixed Last and This, while a few have only a This variant. Because
 * every field is boxed, any figure that was never set reads as null.
 */
package com.syrelia.zjsmerchant.model;

public class BusinessTotalReportBean {

    /**
     * allCus and manyCus have a This variant but no Last variant, unlike the order, amount, time
     * and inquiry groups below.
     */
    private Integer allCus;
    private Integer allCusThis;
    /**
     * Amounts are Double, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round before
     * showing or comparing them.
     */
    private Double allOrderAmount;
    private Double allOrderAmountLast;
    private Double allOrderAmountThis;
    private Integer allOrderNum;
    private Integer allOrderNumLast;
    private Integer allOrderNumThis;
    /**
     * Stored as given. Nothing in this class derives the averages from the totals, so
     * avgOrderAmount need not equal allOrderAmount divided by allOrderNum.
     */
    private Double avgOrderAmount;
    private Double avgOrderAmountLast;
    private Double avgOrderAmountThis;
    private Double avgTime;
    private Double avgTimeLast;
    private Double avgTimeThis;
    /**
     * The accessors for this field are named getCreate_time and setCreate_time, not getCreateTime
     * and setCreateTime. Anything that matches bean properties by accessor name sees create_time,
     * while anything reading fields directly sees createTime.
     */
    private Long createTime;
    private Integer id;
    private Integer inquiryNum;
    private Integer inquiryNumLast;
    private Integer inquiryNumThis;
    private Integer manyCus;
    private Integer manyCusThis;
    /**
     * An Integer, unlike createTime, which is a Long, so any value stored here must fit in 32
     * bits.
     */
    private Integer registerTime;
    /**
     * validInquiryOrderNum has a This variant but no Last variant.
     */
    private Integer validInquiryOrderNum;
    private Integer validInquiryOrderNumThis;
    private Double validOrderAmount;
    private Double validOrderAmountLast;
    private Double validOrderAmountThis;
    private Integer validOrderNum;
    private Integer validOrderNumLast;
    private Integer validOrderNumThis;

    public Integer getAllCus() {
        return allCus;
    }

    public Integer getAllCusThis() {
        return allCusThis;
    }

    public Double getAllOrderAmount() {
        return allOrderAmount;
    }

    /**
     * Comparing a Last value with its This value, for example getAllOrderAmountThis() -
     * getAllOrderAmountLast(), unboxes both and throws NullPointerException if either was never
     * set, so check for null first.
     */
    public Double getAllOrderAmountLast() {
        return allOrderAmountLast;
    }

    public Double getAllOrderAmountThis() {
        return allOrderAmountThis;
    }

    public Integer getAllOrderNum() {
        return allOrderNum;
    }

    public Integer getAllOrderNumLast() {
        return allOrderNumLast;
    }

    public Integer getAllOrderNumThis() {
        return allOrderNumThis;
    }

    public Double getAvgOrderAmount() {
        return avgOrderAmount;
    }

    public Double getAvgOrderAmountLast() {
        return avgOrderAmountLast;
    }

    public Double getAvgOrderAmountThis() {
        return avgOrderAmountThis;
    }

    public Double getAvgTime() {
        return avgTime;
    }

    public Double getAvgTimeLast() {
        return avgTimeLast;
    }

    public Double getAvgTimeThis() {
        return avgTimeThis;
    }

    /**
     * Returns the same createTime field that setCreate_time writes; there is no other accessor for
     * it.
     */
    public Long getCreate_time() {
        return createTime;
    }

    /**
     * Returns an Integer that may be null; assigning it to an int unboxes it and throws
     * NullPointerException when unset.
     */
    public Integer getId() {
        return id;
    }

    public Integer getInquiryNum() {
        return inquiryNum;
    }

    public Integer getInquiryNumLast() {
        return inquiryNumLast;
    }

    public Integer getInquiryNumThis() {
        return inquiryNumThis;
    }

    public Integer getManyCus() {
        return manyCus;
    }

    public Integer getManyCusThis() {
        return manyCusThis;
    }

    public Integer getRegisterTime() {
        return registerTime;
    }

    public Integer getValidInquiryOrderNum() {
        return validInquiryOrderNum;
    }

    public Integer getValidInquiryOrderNumThis() {
        return validInquiryOrderNumThis;
    }

    public Double getValidOrderAmount() {
        return validOrderAmount;
    }

    public Double getValidOrderAmountLast() {
        return validOrderAmountLast;
    }

    public Double getValidOrderAmountThis() {
        return validOrderAmountThis;
    }

    public Integer getValidOrderNum() {
        return validOrderNum;
    }

    public Integer getValidOrderNumLast() {
        return validOrderNumLast;
    }

    public Integer getValidOrderNumThis() {
        return validOrderNumThis;
    }

    /**
     * Setters store the boxed value as given, including null, with no range or sign check, so a
     * negative count or amount is kept.
     */
    public void setAllCus(Integer allCus) {
        this.allCus = allCus;
    }

    public void setAllCusThis(Integer allCusThis) {
        this.allCusThis = allCusThis;
    }

    public void setAllOrderAmount(Double allOrderAmount) {
        this.allOrderAmount = allOrderAmount;
    }

    public void setAllOrderAmountLast(Double allOrderAmountLast) {
        this.allOrderAmountLast = allOrderAmountLast;
    }

    public void setAllOrderAmountThis(Double allOrderAmountThis) {
        this.allOrderAmountThis = allOrderAmountThis;
    }

    public void setAllOrderNum(Integer allOrderNum) {
        this.allOrderNum = allOrderNum;
    }

    public void setAllOrderNumLast(Integer allOrderNumLast) {
        this.allOrderNumLast = allOrderNumLast;
    }

    public void setAllOrderNumThis(Integer allOrderNumThis) {
        this.allOrderNumThis = allOrderNumThis;
    }

    public void setAvgOrderAmount(Double avgOrderAmount) {
        this.avgOrderAmount = avgOrderAmount;
    }

    public void setAvgOrderAmountLast(Double avgOrderAmountLast) {
        this.avgOrderAmountLast = avgOrderAmountLast;
    }

    public void setAvgOrderAmountThis(Double avgOrderAmountThis) {
        this.avgOrderAmountThis = avgOrderAmountThis;
    }

    public void setAvgTime(Double avgTime) {
        this.avgTime = avgTime;
    }

    public void setAvgTimeLast(Double avgTimeLast) {
        this.avgTimeLast = avgTimeLast;
    }

    public void setAvgTimeThis(Double avgTimeThis) {
        this.avgTimeThis = avgTimeThis;
    }

    /**
     * Pairs with getCreate_time: calling setCreate_time(5L) makes getCreate_time() return that
     * same Long.
     */
    public void setCreate_time(Long create_time) {
        this.createTime = create_time;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInquiryNum(Integer inquiryNum) {
        this.inquiryNum = inquiryNum;
    }

    public void setInquiryNumLast(Integer inquiryNumLast) {
        this.inquiryNumLast = inquiryNumLast;
    }

    public void setInquiryNumThis(Integer inquiryNumThis) {
        this.inquiryNumThis = inquiryNumThis;
    }

    public void setManyCus(Integer manyCus) {
        this.manyCus = manyCus;
    }

    public void setManyCusThis(Integer manyCusThis) {
        this.manyCusThis = manyCusThis;
    }

    public void setRegisterTime(Integer registerTime) {
        this.registerTime = registerTime;
    }

    public void setValidInquiryOrderNum(Integer validInquiryOrderNum) {
        this.validInquiryOrderNum = validInquiryOrderNum;
    }

    public void setValidInquiryOrderNumThis(Integer validInquiryOrderNumThis) {
        this.validInquiryOrderNumThis = validInquiryOrderNumThis;
    }

    public void setValidOrderAmount(Double validOrderAmount) {
        this.validOrderAmount = validOrderAmount;
    }

    public void setValidOrderAmountLast(Double validOrderAmountLast) {
        this.validOrderAmountLast = validOrderAmountLast;
    }

    public void setValidOrderAmountThis(Double validOrderAmountThis) {
        this.validOrderAmountThis = validOrderAmountThis;
    }

    public void setValidOrderNum(Integer validOrderNum) {
        this.validOrderNum = validOrderNum;
    }

    public void setValidOrderNumLast(Integer validOrderNumLast) {
        this.validOrderNumLast = validOrderNumLast;
    }

    public void setValidOrderNumThis(Integer validOrderNumThis) {
        this.validOrderNumThis = validOrderNumThis;
    }
}
