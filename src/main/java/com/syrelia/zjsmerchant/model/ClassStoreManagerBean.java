/*
 * Holds an int image id, a title and a click tag, all set together by the single constructor.
 * There is no no-argument constructor, so all three are supplied when the object is created.
 */
package com.syrelia.zjsmerchant.model;

public class ClassStoreManagerBean {

    private int ivResId;
    private String title;
    private String clickTag;

    public ClassStoreManagerBean(int ivResId, String title, String clickTag) {
        this.ivResId = ivResId;
        this.title = title;
        this.clickTag = clickTag;
    }

    public String getClickTag() {
        return clickTag;
    }

    public int getIvResId() {
        return ivResId;
    }

    public String getTitle() {
        return title;
    }

    public void setClickTag(String clickTag) {
        this.clickTag = clickTag;
    }

    public void setIvResId(int ivResId) {
        this.ivResId = ivResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
