/*
 * Holds the full detail of a single order: consignee address parts, buyer and invoice data,
 * amounts, a set of Long stage times, the purchased product lines and a list of invoice entries.
 * Two nested classes model those entries. MaterialInvoiceBean carries logistics data and a status
 * code, and each of its InvoiceProductsBean items names a product, spec and quantity.
 * getQuoteRequirementValue and MaterialInvoiceBean.getStatusValue turn stored codes into labels,
 * and every other method is a plain accessor. Both nested classes are non-static, so an instance
 * can only be created through an enclosing object.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

public class OrderDetailsBean {

	private String buyerIdentity;
	private String cancelReason;
	/**
	 * The stage times are kept as Long values and nothing here formats or compares them, so a
	 * stage that was never set reads as null.
	 */
	private Long closeTime;
	private Long confirmTime;
	private String consigneeAddress;
	private String consigneeArea;
	private String consigneeCity;
	private String consigneeName;
	private String consigneePhone;
	private String consigneeProvince;
	private Long createTime;
	private String creditCode;
	private Integer del;
	/**
	 * discountAmount, freight and orderAmount are Double, while totalAmount and totalTaxes below
	 * are Integer; this class never converts between them.
	 */
	private Double discountAmount;
	/**
	 * Stored as a String and returned raw by getExStatus with no parsing, unlike OrderBean, so a
	 * malformed value cannot throw here.
	 */
	private String exStatus;
	private Integer exception;
	private Long finishTime;
	private Double freight;
	private Long handleTime;
	private String inquiryCode;
	private Integer inquirySheetId;
	private Long inquiryTime;
	private String invoiceRise;
	private String invoiceType;
	private Integer isAuthUser;
	private Integer isBatch;
	private String legalPerson;
	private Long modifyTime;
	private String nickName;
	private Double orderAmount;
	private Integer orderId;
	private String orderCode;
	private String orderNote;
	private Long outstockTime;
	private Long payTime;
	private String paymentEvidence;
	private Integer quoteRequirement;
	private String reason;
	private Long receiveTime;
	private String refuseReason;
	private Integer shopId;
	private String shopName;
	private Integer status;
	private Integer threeId;
	private Integer totalAmount;
	private Integer totalTaxes;
	private Integer type;
	private String userCode;
	private List<MaterialOrderBean> materialOrderSheetMaterialList;//采购商品列表
	/**
	 * Typed by the nested MaterialInvoiceBean, so each entry's status code can be turned into a
	 * label through its getStatusValue.
	 */
	private List<MaterialInvoiceBean> materialInvoiceList;


	public String getBuyerIdentity() {
		return buyerIdentity;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public Long getCloseTime() {
		return closeTime;
	}

	public Long getConfirmTime() {
		return confirmTime;
	}

	public String getConsigneeAddress() {
		return consigneeAddress;
	}

	public String getConsigneeArea() {
		return consigneeArea;
	}

	public String getConsigneeCity() {
		return consigneeCity;
	}

	public String getConsigneeName() {
		return consigneeName;
	}

	public String getConsigneePhone() {
		return consigneePhone;
	}

	public String getConsigneeProvince() {
		return consigneeProvince;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public String getCreditCode() {
		return creditCode;
	}

	public Integer getDel() {
		return del;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public String getExStatus() {
		return exStatus;
	}

	public Integer getException() {
		return exception;
	}

	public Long getFinishTime() {
		return finishTime;
	}

	public Double getFreight() {
		return freight;
	}

	public Long getHandleTime() {
		return handleTime;
	}

	public String getInquiryCode() {
		return inquiryCode;
	}

	public Integer getInquirySheetId() {
		return inquirySheetId;
	}

	public Long getInquiryTime() {
		return inquiryTime;
	}

	public String getInvoiceRise() {
		return invoiceRise;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public Integer getIsAuthUser() {
		return isAuthUser;
	}

	public Integer getIsBatch() {
		return isBatch;
	}

	public String getLegalPerson() {
		return legalPerson;
	}

	public List<MaterialInvoiceBean> getMaterialInvoiceList() {
		return materialInvoiceList;
	}

	public List<MaterialOrderBean> getMaterialOrderSheetMaterialList() {
		return materialOrderSheetMaterialList;
	}

	public Long getModifyTime() {
		return modifyTime;
	}

	public String getNickName() {
		return nickName;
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

	public Long getPayTime() {
		return payTime;
	}

	public String getPaymentEvidence() {
		return paymentEvidence;
	}

	public Integer getQuoteRequirement() {
		return quoteRequirement;
	}

	/**
	 * Uses the same mapping as OrderBean. A null quoteRequirement throws NullPointerException when
	 * the switch unboxes it. Code 0 and anything outside 0 to 3 give an empty string, code 2 gives
	 * "含运费", and code 3 joins the labels of 1 and 2.
	 */
	public String getQuoteRequirementValue() {
		String value = "";
		switch (quoteRequirement) {
			case 0:
				value = "";
				break;
			case 1:
				value = "含税";
				break;
			case 2:
				value = "含运费";
				break;
			case 3:
				value = "含税和含运费";
				break;
		}
		return value;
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

	public String getShopName() {
		return shopName;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getThreeId() {
		return threeId;
	}

	public Integer getTotalAmount() {
		return totalAmount;
	}

	public Integer getTotalTaxes() {
		return totalTaxes;
	}

	public Integer getType() {
		return type;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setBuyerIdentity(String buyerIdentity) {
		this.buyerIdentity = buyerIdentity;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public void setCloseTime(Long closeTime) {
		this.closeTime = closeTime;
	}

	public void setConfirmTime(Long confirmTime) {
		this.confirmTime = confirmTime;
	}

	public void setConsigneeAddress(String consigneeAddress) {
		this.consigneeAddress = consigneeAddress;
	}

	public void setConsigneeArea(String consigneeArea) {
		this.consigneeArea = consigneeArea;
	}

	public void setConsigneeCity(String consigneeCity) {
		this.consigneeCity = consigneeCity;
	}

	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}

	public void setConsigneePhone(String consigneePhone) {
		this.consigneePhone = consigneePhone;
	}

	public void setConsigneeProvince(String consigneeProvince) {
		this.consigneeProvince = consigneeProvince;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setCreditCode(String creditCode) {
		this.creditCode = creditCode;
	}

	public void setDel(Integer del) {
		this.del = del;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setExStatus(String exStatus) {
		this.exStatus = exStatus;
	}

	public void setException(Integer exception) {
		this.exception = exception;
	}

	public void setFinishTime(Long finishTime) {
		this.finishTime = finishTime;
	}

	public void setFreight(Double freight) {
		this.freight = freight;
	}

	public void setHandleTime(Long handleTime) {
		this.handleTime = handleTime;
	}

	public void setInquiryCode(String inquiryCode) {
		this.inquiryCode = inquiryCode;
	}

	public void setInquirySheetId(Integer inquirySheetId) {
		this.inquirySheetId = inquirySheetId;
	}

	public void setInquiryTime(Long inquiryTime) {
		this.inquiryTime = inquiryTime;
	}

	public void setInvoiceRise(String invoiceRise) {
		this.invoiceRise = invoiceRise;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setIsAuthUser(Integer isAuthUser) {
		this.isAuthUser = isAuthUser;
	}

	public void setIsBatch(Integer isBatch) {
		this.isBatch = isBatch;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}

	/**
	 * Stores the caller's list itself, so later edits to that list show through
	 * getMaterialInvoiceList.
	 */
	public void setMaterialInvoiceList(List<MaterialInvoiceBean> materialInvoiceList) {
		this.materialInvoiceList = materialInvoiceList;
	}

	public void setMaterialOrderSheetMaterialList(List<MaterialOrderBean> materialOrderSheetMaterialList) {
		this.materialOrderSheetMaterialList = materialOrderSheetMaterialList;
	}

	public void setModifyTime(Long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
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

	public void setPayTime(Long payTime) {
		this.payTime = payTime;
	}

	public void setPaymentEvidence(String paymentEvidence) {
		this.paymentEvidence = paymentEvidence;
	}

	public void setQuoteRequirement(Integer quoteRequirement) {
		this.quoteRequirement = quoteRequirement;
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

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setThreeId(Integer threeId) {
		this.threeId = threeId;
	}

	public void setTotalAmount(Integer totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTotalTaxes(Integer totalTaxes) {
		this.totalTaxes = totalTaxes;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * As a non-static inner class, it needs an enclosing OrderDetailsBean to be created, as in
	 * outer.new MaterialInvoiceBean(), and each instance keeps a hidden reference to that outer
	 * object. One entry groups a logistics name and code, a remark, a status code and its product
	 * lines in invoiceProducts.
	 */
	public class MaterialInvoiceBean {
		private Long createTime;
		private Integer id;
		private List<InvoiceProductsBean> invoiceProducts;
		private String logisticsCode;
		private String logisticsName;
		/**
		 * Nothing here checks that orderId and shopId match the enclosing order's own orderId and
		 * shopId.
		 */
		private Integer orderId;
		private String remark;
		private Integer shopId;
		/**
		 * Kept as a String and parsed on every getStatus call, so it must hold an integer in text
		 * form.
		 */
		private String status;

		public Long getCreateTime() {
			return createTime;
		}

		public Integer getId() {
			return id;
		}

		public List<InvoiceProductsBean> getInvoiceProducts() {
			return invoiceProducts;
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

		/**
		 * Integer.parseInt throws NumberFormatException for a null, empty or non-numeric status.
		 */
		public Integer getStatus() {
			return Integer.parseInt(status);
		}

		/**
		 * Parses up to twice per call. 0 and 1 map to their own labels, and any other number, for
		 * example 2 or 5, gives the last label. These codes differ from OrderBean's order status
		 * codes, where the same two labels belong to 3 and 4.
		 */
		public String getStatusValue() {
			if (getStatus() == 0) {
				return "待出库";
			} else if (getStatus() == 1) {
				return "已发货";
			} else {
				return "已收货";
			}
		}

		public void setCreateTime(Long createTime) {
			this.createTime = createTime;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		/**
		 * Stores the caller's list by reference, like the other list setters.
		 */
		public void setInvoiceProducts(List<InvoiceProductsBean> invoiceProducts) {
			this.invoiceProducts = invoiceProducts;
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

		/**
		 * Accepts any String; a non-numeric value only fails later, when getStatus or
		 * getStatusValue parses it.
		 */
		public void setStatus(String status) {
			this.status = status;
		}

		/**
		 * Also non-static, and nested inside MaterialInvoiceBean, so creating one needs an
		 * instance of that class. Each item describes one product line of its parent entry by
		 * product, spec and unit.
		 */
		public class InvoiceProductsBean {
			private Integer id;
			/**
			 * These are ids only; this class does not look up the invoice, product, spec or order
			 * line they refer to.
			 */
			private Integer invoiceId;
			private Integer materialOrderId;
			private Integer productId;
			private String productName;
			private String productUnit;
			/**
			 * quantity is a String, so callers must parse it before any arithmetic; this class
			 * never does.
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

			/**
			 * Any text is accepted, and nothing checks that it is numeric.
			 */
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
