/*
 * Holds one order's fields and adds display helpers that turn its numeric codes into Chinese
 * labels and an Android color resource. The status, quote-requirement and exception-status codes
 * are stored raw. getStatusValue, getStatusValueColorRes, getQuoteRequirementValue and
 * getExStatusValue read their field on every call, so a code changed through a setter changes the
 * label at once.
 */
package com.syrelia.zjsmerchant.model;

import com.syrelia.zjsmerchant.R;

import java.util.List;

public class OrderBean{

  	private String buyerIdentity;
  	private String cancelReason;
  	private Long   createTime;
  	private String exStatus;
  	private Integer  exception;
  	private Double   freight;
  	private Integer isBatch;
  	private Integer  orderId;
  	private Integer  shopId;
  	private Integer  status;
  	private Integer  type;
  	private Integer quoteRequirement;
  	private Double orderAmount;
  	private String nickName;
  	private String userCode;
  	private String orderCode;
	private List<MaterialOrderBean> materialOrderSheetMaterialList;//采购商品列表
	private List<SalesSlipBean.ListBean.InvoiceListBean> materialInvoiceList;

	public String getBuyerIdentity() {
		return buyerIdentity;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public Long getCreateTime() {
		return createTime;
	}

	/**
	 * Parses the String field on each call, so a null or non-numeric exStatus throws
	 * NumberFormatException; setExStatus must have stored digits such as "0" or "1" first.
	 */
	public Integer getExStatus() {
		return Integer.parseInt(exStatus);
	}

	/**
	 * Calls getExStatus up to twice and parses each time. Only 0 and 1 have their own labels, and
	 * any other number, for example 2 or -1, falls to the last branch.
	 */
	public String getExStatusValue(){
  		if (getExStatus() == 0){
  			return "待处理";
		}else if (getExStatus() == 1){
			return "已确认";
		}else {
			return "已拒绝";
		}
	}

	public Integer getException() {
		return exception;
	}

	public Double getFreight() {
		return freight;
	}

	public Integer getIsBatch() {
		return isBatch;
	}

	public List<SalesSlipBean.ListBean.InvoiceListBean> getMaterialInvoiceList() {
		return materialInvoiceList;
	}

	public List<MaterialOrderBean> getMaterialOrderSheetMaterialList() {
		return materialOrderSheetMaterialList;
	}

	public String getNick_name() {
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

	public Integer getQuoteRequirement() {
		return quoteRequirement;
	}

	/**
	 * The switch unboxes the Integer, so a null quoteRequirement throws NullPointerException. Code
	 * 0 and any code outside 0 to 3 both give an empty string, and code 3 is the labels of 1 and 2
	 * joined.
	 */
	public String getQuoteRequirementValue(){
  		String value = "";
  		switch (quoteRequirement){
			case 0: value = "";break;
			case 1: value = "含税";break;
			case 2: value = "含运费";break;
			case 3: value = "含税和含运费";break;
		}
  		return value;
	}

	public Integer getShopId() {
		return shopId;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * Covers codes -1 through 7. Any other code leaves the empty default, and a null status throws
	 * NullPointerException when the switch unboxes it.
	 */
	public String getStatusValue(){
  		String value = "";
  		switch (status){
			case -1: value = "已取消";break;
			case 0 : value = "待卖家确认";break;
			case 1 : value = "待买家付款";break;
			case 2 : value = "待处理";break;
			case 3 : value = "待出库";break;
			case 4 : value = "已发货";break;
			case 5 : value = "待评价";break;
			case 6 : value = "已完成";break;
			case 7 : value = "已关闭";break;
		}

  		return value;
	}

	/**
	 * Returns a resource id, not a resolved color. Codes -1 and 7 share color_f75d39, and codes 4
	 * and 6 share colorAccent. Every other code, for example 2, keeps color_ffb432. Like
	 * getStatusValue, it throws on a null status.
	 */
	public int getStatusValueColorRes(){
		int colorRes = R.color.color_ffb432;
		switch (status){
			case -1: colorRes = R.color.color_f75d39;break;
			case 7 : colorRes = R.color.color_f75d39;break;
			case 4 : colorRes = R.color.colorAccent;break;
			case 6 : colorRes = R.color.colorAccent;break;
		}
		return colorRes;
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

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setExStatus(String exStatus) {
		this.exStatus = exStatus;
	}

	public void setException(Integer exception) {
		this.exception = exception;
	}

	public void setFreight(Double freight) {
		this.freight = freight;
	}

	public void setIsBatch(Integer isBatch) {
		this.isBatch = isBatch;
	}

	public void setMaterialInvoiceList(List<SalesSlipBean.ListBean.InvoiceListBean> materialInvoiceList) {
		this.materialInvoiceList = materialInvoiceList;
	}

	public void setMaterialOrderSheetMaterialList(List<MaterialOrderBean> materialOrderSheetMaterialList) {
		this.materialOrderSheetMaterialList = materialOrderSheetMaterialList;
	}

	public void setNick_name(String nickName) {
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

	public void setQuoteRequirement(Integer quoteRequirement) {
		this.quoteRequirement = quoteRequirement;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}


}
