/*
 * Carries one user's account and shop fields and lets Android hand it between components through a
 * Parcel. writeToParcel and the protected Parcel constructor walk the fields in one shared order,
 * and CREATOR is what the platform calls to rebuild an instance. Most numbers are primitives
 * written with writeInt or writeLong, so they default to zero rather than null. shopId is the only
 * wrapper and goes through writeValue. toString joins every field into one line of text.
 */
package com.syrelia.zjsmerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A newly built instance has null strings, zero for every primitive number and a null shopId until
 * the setters fill them.
 */
public class UserBean implements Parcelable {
    private String clientId;
    private long createTime;
    private String headUrl;
    private int id;
    private String inviteUserCode;
    /**
     * Held as an int rather than a boolean, and the class does not restrict it to any set of
     * values.
     */
    private int isPushMsg;
    private long lastLoginTime;
    private String mobile;
    private long modifyTime;
    private String neteaseToken;
    private String neteaseUserId;
    private String nickName;
    private String openId;
    private String password;
    private String remark;
    /**
     * The only nullable number in this class. getShopId returns the wrapper, so unboxing it into
     * an int when it is null throws NullPointerException.
     */
    private Integer shopId;
    private String shopName;
    private int shopState;
    private int shopStatus;
    private int source;
    private int status;
    private String userCode;
    private String verifyCode;
    private String wxNickName;

    public String getClientId() {
        return clientId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getId() {
        return id;
    }

    public String getInviteUserCode() {
        return inviteUserCode;
    }

    public int getIsPushMsg() {
        return isPushMsg;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getMobile() {
        return mobile;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getNeteaseToken() {
        return neteaseToken;
    }

    public String getNeteaseUserId() {
        return neteaseUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPassword() {
        return password;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopState() {
        return shopState;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInviteUserCode(String inviteUserCode) {
        this.inviteUserCode = inviteUserCode;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged.
     */
    public void setIsPushMsg(int is_push_msg) {
        this.isPushMsg = is_push_msg;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNeteaseToken(String neteaseToken) {
        this.neteaseToken = neteaseToken;
    }

    public void setNeteaseUserId(String neteaseUserId) {
        this.neteaseUserId = neteaseUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopState(int shopState) {
        this.shopState = shopState;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    /**
     * Needed alongside the Parcel constructor so callers can create an empty instance and fill it
     * through the setters.
     */
    public UserBean() {
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null string field prints as the word null
        // inside its quotes, and a null shopId prints as null with no quotes. For example, an
        // empty instance shows clientId='null', id=0 and shopId=null.
        return "UserBean{" +
                "clientId='" + clientId + '\'' +
                ", createTime=" + createTime +
                ", headUrl='" + headUrl + '\'' +
                ", id=" + id +
                ", inviteUserCode='" + inviteUserCode + '\'' +
                ", isPushMsg=" + isPushMsg +
                ", lastLoginTime=" + lastLoginTime +
                ", mobile='" + mobile + '\'' +
                ", modifyTime=" + modifyTime +
                ", neteaseToken='" + neteaseToken + '\'' +
                ", neteaseUserId='" + neteaseUserId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", openId='" + openId + '\'' +
                ", password='" + password + '\'' +
                ", remark='" + remark + '\'' +
                ", shopId=" + shopId +
                ", shopName='" + shopName + '\'' +
                ", shopState=" + shopState +
                ", shopStatus=" + shopStatus +
                ", source=" + source +
                ", status=" + status +
                ", userCode='" + userCode + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", wxNickName='" + wxNickName + '\'' +
                '}';
    }


    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format read back by the Parcel constructor. Longs and ints use
        // fixed-size writes, so for example createTime takes a long slot and id an int slot.
        // Reading either with the wrong method, or out of order, would shift every later field.
        dest.writeString(this.clientId);
        dest.writeLong(this.createTime);
        dest.writeString(this.headUrl);
        dest.writeInt(this.id);
        dest.writeString(this.inviteUserCode);
        dest.writeInt(this.isPushMsg);
        dest.writeLong(this.lastLoginTime);
        dest.writeString(this.mobile);
        dest.writeLong(this.modifyTime);
        dest.writeString(this.neteaseToken);
        dest.writeString(this.neteaseUserId);
        dest.writeString(this.nickName);
        dest.writeString(this.openId);
        dest.writeString(this.password);
        dest.writeString(this.remark);
        // shopId may be null for a user without a shop
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeInt(this.shopState);
        dest.writeInt(this.shopStatus);
        dest.writeInt(this.source);
        dest.writeInt(this.status);
        dest.writeString(this.userCode);
        dest.writeString(this.verifyCode);
        dest.writeString(this.wxNickName);
    }

    /**
     * Protected so outside code rebuilds instances through CREATOR. Each read mirrors one write in
     * writeToParcel, in the same position.
     */
    protected UserBean(Parcel in) {
        this.clientId = in.readString();
        this.createTime = in.readLong();
        this.headUrl = in.readString();
        this.id = in.readInt();
        this.inviteUserCode = in.readString();
        this.isPushMsg = in.readInt();
        this.lastLoginTime = in.readLong();
        this.mobile = in.readString();
        this.modifyTime = in.readLong();
        this.neteaseToken = in.readString();
        this.neteaseUserId = in.readString();
        this.nickName = in.readString();
        this.openId = in.readString();
        this.password = in.readString();
        this.remark = in.readString();
        // The cast to Integer matches the writeValue call for shopId, and a null written there
        // reads back as null.
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.shopState = in.readInt();
        this.shopStatus = in.readInt();
        this.source = in.readInt();
        this.status = in.readInt();
        this.userCode = in.readString();
        this.verifyCode = in.readString();
        this.wxNickName = in.readString();
    }

    /**
     * The platform finds this public static field by name to unmarshal the class, so it must keep
     * this name and stay static.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new UserBean[size];
        }
    };
}
