/*
 * Holds a type, an error code and a code string, set together through the three-argument
 * constructor or one at a time through the setters.
 */
package com.syrelia.zjsmerchant.model;

public class WeiXin {

  private int type;
  private int errCode;
  private String code;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getErrCode() {
    return errCode;
  }

  public void setErrCode(int errCode) {
    this.errCode = errCode;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public WeiXin(){

  }

  public WeiXin(int type, int errCode, String code) {
    this.type = type;
    this.errCode = errCode;
    this.code = code;
  }

}
