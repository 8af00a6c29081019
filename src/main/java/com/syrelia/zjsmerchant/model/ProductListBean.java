/*
 * Holds a product list result: a count plus a list of ListBean rows, each with name, image, group,
 * audit and status strings, a min and max price, and specs and tiered prices that reuse
 * PublishProductBean's nested types. The only logic is in two getters: the stored Long totals for
 * sales and stock are turned into Strings by AppUtils.formatCount on every read. Everything else
 * is stored and returned as set.
 */
package com.syrelia.zjsmerchant.model;

import com.syrelia.zjsmerchant.utils.AppUtils;

import java.util.List;

public class ProductListBean {


    /**
     * Kept apart from the list's size, and nothing here keeps the two in step, so count is
     * whatever value was last set.
     */
    private Integer count;
    private List<ListBean> list;

    public Integer getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One product row, whose price range is held as minPrice and maxPrice. Its specs and
     * intervalPrice lists use PublishProductBean.SpecsBean and IntervalPriceBean, so changing
     * those nested types also changes what this row carries.
     */
    public static class ListBean {

        /**
         * Stored as a Long but read back as a String: getAllSale passes it through
         * AppUtils.formatCount with false on each call, and getSumStock does the same for
         * sumStock, so the getter and setter types differ.
         */
        private Long allSale;
        private String auditing;
        private String fallReason;
        private String groupName;
        private Integer id;
        private String image;
        private List<PublishProductBean.IntervalPriceBean> intervalPrice;
        private Double maxPrice;
        private Double minPrice;
        private String name;
        private String optionalAttribute;
        private List<PublishProductBean.SpecsBean> specs;
        private String status;
        private Long sumStock;
        /**
         * The only primitive field, so it starts as false rather than null; its accessors are
         * isChoose and setChoose rather than names built from the field.
         */
        private boolean isChoose;

        public String getAllSale() {
            return AppUtils.formatCount(allSale, false);
        }

        public String getAuditing() {
            return auditing;
        }

        public String getFallReason() {
            return fallReason;
        }

        public String getGroupName() {
            return groupName;
        }

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public List<PublishProductBean.IntervalPriceBean> getIntervalPrice() {
            return intervalPrice;
        }

        public Double getMaxPrice() {
            return maxPrice;
        }

        public Double getMinPrice() {
            return minPrice;
        }

        public String getName() {
            return name;
        }

        public String getOptionalAttribute() {
            return optionalAttribute;
        }

        public List<PublishProductBean.SpecsBean> getSpecs() {
            return specs;
        }

        public String getStatus() {
            return status;
        }

        public String getSumStock() {
            return AppUtils.formatCount(sumStock, false);
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setAllSale(Long allSale) {
            this.allSale = allSale;
        }

        public void setAuditing(String auditing) {
            this.auditing = auditing;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public void setFallReason(String fallReason) {
            this.fallReason = fallReason;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntervalPrice(List<PublishProductBean.IntervalPriceBean> intervalPrice) {
            this.intervalPrice = intervalPrice;
        }

        public void setMaxPrice(Double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setMinPrice(Double minPrice) {
            this.minPrice = minPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptionalAttribute(String optionalAttribute) {
            this.optionalAttribute = optionalAttribute;
        }

        public void setSpecs(List<PublishProductBean.SpecsBean> specs) {
            this.specs = specs;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSumStock(Long sumStock) {
            this.sumStock = sumStock;
        }
    }

}
