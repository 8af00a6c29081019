package com.syrelia.zjsmerchant.model;

/**
 * A banner on the home screen: the image path under the image host.
 */
public class BannerBean {
    private String img;

    public String getImg() {
        return img;
    }
}
