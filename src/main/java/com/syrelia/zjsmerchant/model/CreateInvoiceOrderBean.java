/*
 * Assembles an invoice request from the shop and order ids, a batch flag and two lists of line
 * items, each item a MaterialInvoiceListBean. The outer bean has only getters and setters, so
 * callers build the items with the nested constructor and attach them with setProducts or
 * setMaterialInvoiceList. Both lists share one item type, and nothing here copies or checks them,
 * so each list is held as the reference passed in.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

public class CreateInvoiceOrderBean {

    private Integer shopId;
    private Integer orderId;
    private Integer isBatch;
    /**
     * Exposed through getProducts and setProducts rather than a productList pair. Anything that
     * maps bean properties by accessor name sees "products", while anything that reads fields
     * directly sees "productList".
     */
    private List<MaterialInvoiceListBean> productList;
    private List<MaterialInvoiceListBean> materialInvoiceList;

    public Integer getIsBatch() {
        return isBatch;
    }

    public List<MaterialInvoiceListBean> getMaterialInvoiceList() {
        return materialInvoiceList;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public List<MaterialInvoiceListBean> getProducts() {
        return productList;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setIsBatch(Integer isBatch) {
        this.isBatch = isBatch;
    }

    public void setMaterialInvoiceList(List<MaterialInvoiceListBean> materialInvoiceList) {
        this.materialInvoiceList = materialInvoiceList;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setProducts(List<MaterialInvoiceListBean> productList) {
        this.productList = productList;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    /**
     * Static nested, so items can be built without an outer CreateInvoiceOrderBean instance.
     */
    public static class MaterialInvoiceListBean {

        private int productId;
        private Integer specsId;
        /**
         * Quantity is kept as text, so any numeric parsing is left to whoever reads it.
         */
        private String quantity;
        private String specs;
        private String productName;
        private Integer noCount;
        private Integer materialOrderId;
        private String productUnit;

        /**
         * Argument order differs from field order: materialOrderId comes before productName and
         * productUnit, and noCount comes last. For example, new MaterialInvoiceListBean(7, 2, "3",
         * "500g", 11, "Flour", "bag", 0) sets materialOrderId to 11 and noCount to 0.
         */
        public MaterialInvoiceListBean(int productId, Integer specsId, String quantity, String specs, Integer materialOrderId, String productName, String productUnit, Integer noCount) {
            this.productId = productId;
            this.specsId = specsId;
            this.quantity = quantity;
            this.specs = specs;
            this.productName = productName;
            this.noCount = noCount;
            this.materialOrderId = materialOrderId;
            this.productUnit = productUnit;
        }

        public Integer getMaterialOrderId() {
            return materialOrderId;
        }

        public Integer getNoCount() {
            return noCount;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSpecs() {
            return specs;
        }

        public Integer getSpecsId() {
            return specsId;
        }

        public void setMaterialOrderId(Integer materialOrderId) {
            this.materialOrderId = materialOrderId;
        }

        public void setNoCount(Integer noCount) {
            this.noCount = noCount;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductUnit(String productUnit) {
            this.productUnit = productUnit;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public void setSpecsId(Integer specsId) {
            this.specsId = specsId;
        }
    }

}
