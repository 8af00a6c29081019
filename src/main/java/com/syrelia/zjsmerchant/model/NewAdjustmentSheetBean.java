/*
 * Groups a sheet's title, code, remark, adjust time and shop id with a list of MaterialOrderBean
 * lines. It performs no checks, and it stores the list reference as given.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

public class NewAdjustmentSheetBean {
    private String adjustTime;
    /**
     * Null until setProductList is called. The getter returns this same List object, so changes a
     * caller makes to it show up in the bean.
     */
    private List<MaterialOrderBean> productList;
    private String remark;
    private String sheetCode;
    /**
     * A primitive int, so it reads 0, not null, when never set.
     */
    private int shopId;
    private String title;

    public NewAdjustmentSheetBean() {
    }

    public String getAdjustTime() {
        return adjustTime;
    }

    public List<MaterialOrderBean> getProductList() {
        return productList;
    }

    public String getRemark() {
        return remark;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public int getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    public void setAdjustTime(String adjustTime) {
        this.adjustTime = adjustTime;
    }

    public void setProductList(List<MaterialOrderBean> productList) {
        this.productList = productList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSheetCode(String sheetCode) {
        this.sheetCode = sheetCode;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
