package com.syrelia.zjsmerchant.model;

/**
 * The start-up ad: its image path and the page it links to.
 */
public class AdGifBean {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
