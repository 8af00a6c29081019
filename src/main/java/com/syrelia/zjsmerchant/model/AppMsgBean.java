/*
 * Holds one in-app message record as plain fields with a getter and setter for each, so it can be
 * filled field by field and read back; it has no logic of its own. The int fields start at 0 and
 * the String fields at null until a setter runs, and only setIdCode changes its input on the way
 * in.
 */
package com.syrelia.zjsmerchant.model;

public class AppMsgBean {

    private int configId;
    private String content;
    private long createTime;
    private int id;
    private String idCode;
    /**
     * Stored as an int rather than a boolean, so any value is kept as given, not just 0 and 1.
     */
    private int isRead;
    private int msgType;
    private int openType;
    private String params;
    private String title;
    private String toUserCode;

    public int getConfigId() {
        return configId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getIdCode() {
        return idCode;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getOpenType() {
        return openType;
    }

    public String getParams() {
        return params;
    }

    public String getTitle() {
        return title;
    }

    public String getToUserCode() {
        return toUserCode;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accepts any object and stores its text form. The number 42 becomes "42", and a null Object
     * reference becomes the string "null", so getIdCode does not return null once this has been
     * called.
     */
    public void setIdCode(Object idCode) {
        this.idCode = String.valueOf(idCode);
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToUserCode(String toUserCode) {
        this.toUserCode = toUserCode;
    }
}
