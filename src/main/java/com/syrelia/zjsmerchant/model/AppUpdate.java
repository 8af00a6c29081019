/*
 * Carries the details of one app release, such as name, version, download location and size, as
 * fields with getters and setters. Every accessor passes its field through unchanged except
 * getMustUpgradenow, which turns the stored text flag into a Boolean.
 */
package com.syrelia.zjsmerchant.model;

public class AppUpdate {

    private String appName;
    /**
     * Boxed Long, so it stays null until set, and unboxing an unset value throws
     * NullPointerException.
     */
    private Long createTime;
    private String downloadUrl;
    private String fileSize;
    private int id;
    /**
     * Kept as the raw text given to the setter; only the getter interprets it.
     */
    private String mustUpgradenow;
    private String platform;
    private String updateMsg;
    private String version;
    /**
     * Primitive int, so it reads as 0 until setVersionCode runs; version holds a separate text
     * form.
     */
    private int versionCode;

    public String getAppName() {
        return appName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getId() {
        return id;
    }

    /**
     * Only the exact string "1" gives true; "true", "01" and " 1" give false. A null value
     * gives false.
     */
    public Boolean getMustUpgradenow() {
        // The Boolean returned is never null, because equals yields a primitive that is then
        // boxed.
        return "1".equals(mustUpgradenow);
    }

    public String getPlatform() {
        return platform;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMustUpgradenow(String mustUpgradenow) {
        this.mustUpgradenow = mustUpgradenow;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
