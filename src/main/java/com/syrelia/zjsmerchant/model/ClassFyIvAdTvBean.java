/*
 * Bundles an int image id, a text label, a message count and a chosen flag, with three
 * constructors that each set a different subset.
 */
package com.syrelia.zjsmerchant.model;

public class ClassFyIvAdTvBean {

    private int ivResId;
    /**
     * No constructor sets this, so it is 0 until setMsgCount runs.
     */
    private int msgCount;
    private String tvSource;
    /**
     * Only the (String, boolean) constructor sets this; the other two leave it false.
     */
    private boolean isChoose;

    public ClassFyIvAdTvBean(int ivResId, String tvSource) {
        this.ivResId = ivResId;
        this.tvSource = tvSource;
    }

    public int getIvResId() {
        return ivResId;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public String getTvSource() {
        return tvSource;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setIvResId(int ivResId) {
        this.ivResId = ivResId;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setTvSource(String tvSource) {
        this.tvSource = tvSource;
    }

    public ClassFyIvAdTvBean(String tvSource, boolean isChoose) {
        this.tvSource = tvSource;
        this.isChoose = isChoose;
    }

    public ClassFyIvAdTvBean(String tvSource) {
        this.tvSource = tvSource;
    }
}
