/*
 * Models a result of sales records as three levels of mutable beans. SalesSlipBean holds a count
 * and a list of ListBean orders, each ListBean holds a list of InvoiceListBean entries, and each
 * of those holds a list of InvoiceProductsBean lines. None of the classes has logic, so data goes
 * in through setters and comes out through getters unchanged. The nested classes are static, so
 * each level can be created without an instance of its enclosing class.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

public class SalesSlipBean {

    /**
     * count is stored apart from list. Nothing here ties it to list.size(), so the two can differ
     * and count may be null.
     */
    private Integer count;
    /**
     * Orders of the result. The getter hands back this same list, so callers that modify it change
     * the bean's contents.
     */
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
     * Static, so a deserializer or caller can instantiate it directly as SalesSlipBean.ListBean
     * without an outer SalesSlipBean.
     */
    public static class ListBean {

        private Long createTime;
        private String customerName;
        private Integer isBatch;
        private Double orderAmount;
        private String orderCode;
        /**
         * InvoiceListBean also carries an orderId. The levels relate to each other only through
         * such numbers and through list nesting, never through references back to a parent object.
         */
        private Integer orderId;
        /**
         * status is an Integer here, while InvoiceListBean.status is a String, so the two cannot
         * be compared directly.
         */
        private Integer status;
        /**
         * This order's nested entries, stored and returned by reference, and null when never set.
         */
        private List<InvoiceListBean> invoiceList;


        public Long getCreateTime() {
            return createTime;
        }

        public String getCustomerName() {
            return customerName;
        }

        public Integer getIsBatch() {
            return isBatch;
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

        public Integer getStatus() {
            return status;
        }

        public List<InvoiceListBean> getInvoiceList() {
            return invoiceList;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setIsBatch(Integer isBatch) {
            this.isBatch = isBatch;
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

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setInvoiceList(List<InvoiceListBean> invoiceList) {
            this.invoiceList = invoiceList;
        }

        /**
         * One entry in an order's invoiceList. It repeats orderId and shopId, but nothing in the
         * code checks that they match the enclosing ListBean's values.
         */
        public static class InvoiceListBean {

            private Long createTime;
            /**
             * InvoiceProductsBean has an invoiceId field next to this id, but no code here sets
             * one from the other.
             */
            private Integer id;
            private String logisticsCode;
            private String logisticsName;
            private Integer orderId;
            private String remark;
            private Integer shopId;
            private String status;

            /**
             * Line items of this entry, kept by reference exactly as passed to setInvoiceProducts.
             */
            private List<InvoiceProductsBean> invoiceProducts;


            public Long getCreateTime() {
                return createTime;
            }

            public Integer getId() {
                return id;
            }

            public String getLogisticsCode() {
                return logisticsCode;
            }

            public String getLogisticsName() {
                return logisticsName;
            }

            public Integer getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            public Integer getShopId() {
                return shopId;
            }

            public String getStatus() {
                return status;
            }

            public List<InvoiceProductsBean> getInvoiceProducts() {
                return invoiceProducts;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setLogisticsCode(String logisticsCode) {
                this.logisticsCode = logisticsCode;
            }

            public void setLogisticsName(String logisticsName) {
                this.logisticsName = logisticsName;
            }

            public void setOrderId(Integer orderId) {
                this.orderId = orderId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShopId(Integer shopId) {
                this.shopId = shopId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setInvoiceProducts(List<InvoiceProductsBean> invoiceProducts) {
                this.invoiceProducts = invoiceProducts;
            }

            /**
             * A single line of an invoice entry, holding the numeric fields invoiceId,
             * materialOrderId, productId and specsId. The code stores these ids without checking
             * them against any other bean.
             */
            public static class InvoiceProductsBean {

                private Integer id;
                private Integer invoiceId;
                private Integer materialOrderId;
                private Integer productId;
                private String productName;
                private String productUnit;
                /**
                 * quantity is a String, so arithmetic on it needs parsing by the caller, and a
                 * non-numeric value is not rejected here.
                 */
                private String quantity;
                private Integer shopId;
                private String specs;
                private Integer specsId;

                public Integer getId() {
                    return id;
                }

                public Integer getInvoiceId() {
                    return invoiceId;
                }

                public Integer getMaterialOrderId() {
                    return materialOrderId;
                }

                public Integer getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductUnit() {
                    return productUnit;
                }

                /**
                 * Returns the quantity text exactly as set, which may be null or empty.
                 */
                public String getQuantity() {
                    return quantity;
                }

                public Integer getShopId() {
                    return shopId;
                }

                public String getSpecs() {
                    return specs;
                }

                public Integer getSpecsId() {
                    return specsId;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setInvoiceId(Integer invoiceId) {
                    this.invoiceId = invoiceId;
                }

                public void setMaterialOrderId(Integer materialOrderId) {
                    this.materialOrderId = materialOrderId;
                }

                public void setProductId(Integer productId) {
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

                public void setShopId(Integer shopId) {
                    this.shopId = shopId;
                }

                public void setSpecs(String specs) {
                    this.specs = specs;
                }

                public void setSpecsId(Integer specsId) {
                    this.specsId = specsId;
                }

            }
        }
    }
}
