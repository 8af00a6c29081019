/*
 * Carries three fields of the WeChat user-info reply: the openid, the nickname and the avatar
 * image URL, each with a getter only.
 */
package com.syrelia.zjsmerchant.model;

/**
 * WeChat's reply to the user-info request.
 */
public class WeiXinInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
