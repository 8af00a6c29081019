/*
 * Holds the WeChat access-token reply: an error code, the access token and the openid, with field
 * names that keep the reply's underscores.
 */
package com.syrelia.zjsmerchant.model;

/**
 * WeChat's reply to the access-token request.
 */
public class WeiXinToken {
    private int errcode;
    private String access_token;
    private String openid;

    public int getErrcode() {
        return errcode;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
