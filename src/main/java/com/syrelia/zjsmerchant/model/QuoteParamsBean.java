/*
 * Collects the inputs of a quote as a mutable bean with paired getters and setters and no logic of
 * its own. Money values and the expiry time are carried as Strings, so any parsing or formatting
 * is left to the code that fills or reads them. The materials field holds the quoted items.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

public class QuoteParamsBean {

    private String discountAmount;
    private String finalPrice;
    private String image;
    /**
     * inquirySheetId and shopId are primitive int, so an unset bean reports 0 for them rather than
     * null, and 0 cannot be told apart from a missing value.
     */
    private int inquirySheetId;
    private List<MaterialBean> materials;
    private String quoteAmount;
    private String quoteExpireTime;
    private int shopId;
    private String shopNote;
    private String totalTaxes;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getImage() {
        return image;
    }

    public int getInquirySheetId() {
        return inquirySheetId;
    }

    /**
     * Returns the stored list reference, not a copy, and null until setMaterials runs.
     */
    public List<MaterialBean> getMaterials() {
        return materials;
    }

    public String getQuoteAmount() {
        return quoteAmount;
    }

    public String getQuoteExpireTime() {
        return quoteExpireTime;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopNote() {
        return shopNote;
    }

    public String getTotalTaxes() {
        return totalTaxes;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInquirySheetId(int inquirySheetId) {
        this.inquirySheetId = inquirySheetId;
    }

    public void setMaterials(List<MaterialBean> materials) {
        this.materials = materials;
    }

    public void setQuoteAmount(String quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    public void setQuoteExpireTime(String quoteExpireTime) {
        this.quoteExpireTime = quoteExpireTime;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopNote(String shopNote) {
        this.shopNote = shopNote;
    }

    public void setTotalTaxes(String totalTaxes) {
        this.totalTaxes = totalTaxes;
    }

}
