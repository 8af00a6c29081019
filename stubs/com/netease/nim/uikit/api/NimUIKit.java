// Stand-in for NetEase NIM UIKit's NimUIKit (with this app's own members getChatUserAccount,
// setGlideTimeTemp, TIME_TEMP_GLIDECACHE): log in through AuthService, open the P2P chat screen,
// keep the view holder registered for each custom attachment and the chat screen's actions.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;
import java.util.Map;

public class NimUIKit {
    /**
     * Glide cache signature of the user's head image; changed when a new head image is uploaded.
     */
    public static String TIME_TEMP_GLIDECACHE = "0";

    private static String chatUserAccount;
    private static SessionCustomization commonP2PSessionCustomization;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    public static void logout() {
        chatUserAccount = null;
    }

    /**
     * @return the account of the buyer in the open P2P chat
     */
    public static String getChatUserAccount() {
        return chatUserAccount;
    }

    public static void setGlideTimeTemp(Context context) {
        TIME_TEMP_GLIDECACHE = String.valueOf(System.currentTimeMillis());
    }

    public static void startP2PSession(Context context, String account) {
        chatUserAccount = account;
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static Class<? extends MsgViewHolderBase> getViewHolder(Class<? extends MsgAttachment> attach) {
        return viewHolders.get(attach);
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PSessionCustomization = customization;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PSessionCustomization;
    }
}
