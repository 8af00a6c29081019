// Stand-in for NetEase NIM SDK's AuthService (IM server login): an account with a token logs in;
// without either the server would answer 302 (wrong account or token).
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    private String account;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return new InvocationFuture<>(null, 302);
        }
        account = info.getAccount();
        return new InvocationFuture<>(info, 200);
    }

    public void logout() {
        account = null;
    }

    public String getAccount() {
        return account;
    }
}
