/*
 * Keeps the logged-in merchant user in a static cache backed by the "user" preference, and ties
 * that session to the NetEase IM login, the Umeng push alias and the common EasyHttp headers.
 * saveLoginSession runs after a login: it caches and persists the user, starts the IM login when
 * both IM credentials are present, stores the password and mobile, sets the headers and binds the
 * alias. When the IM login fails with 302 or 404, syncUserInfo fetches fresh IM credentials and
 * calls loginNim again, bounded by the shared loginAttempts counter. logout2 undoes the session,
 * and showForceLogoutDialog runs it on the main thread before sending the user to LoginActivity.
 */
package com.syrelia.zjsmerchant.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.syrelia.zjsmerchant.AppState;
import com.syrelia.zjsmerchant.BaseApplication;
import com.syrelia.zjsmerchant.model.UserBean;
import com.syrelia.zjsmerchant.utils.ActivityStack;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.PreferenceHelper;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import unnamed.AccountUtil;
import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.LogUtils;
import unnamed.NotificationPreferences;
import unnamed.SimpleCallback;

public class UserSession {
    /**
     * Filled lazily from preferences by getCurrentUser; set to null by logout2 until the next
     * read.
     */
    private static UserBean currentUser;

    /**
     * The no-arg Handler constructor binds to the looper of the thread that first loads this
     * class.
     */
    private static Handler mainHandler = new Handler();
    public static int loginStatus = -1;
    // retries of the NIM login after refreshing the token
    public static int loginAttempts = 0;

    /**
     * @return current cached user
     */
    public static UserBean getCurrentUser() {
        // Rebuilds the cache from the JSON under "user" only when that key exists; with no saved
        // user the cache stays null at this point.
        if (currentUser == null && hasSavedUser()) {
            String userStr = (String) PreferenceHelper.get(BaseApplication.getAppContext(), "user", "");
            currentUser = new Gson().fromJson(userStr, UserBean.class);
        }
        // Never returns null: it falls back to an empty UserBean, which is cached but not written
        // to preferences, so callers must check fields such as the user code to know whether a
        // real session exists.
        if (currentUser == null) {
            currentUser = new UserBean();
        }
        return currentUser;
    }

    /**
     * Writes the cached user back only when a saved copy already exists, so an empty fallback bean
     * created after logout is not persisted.
     */
    public static void saveUser() {
        if (currentUser != null && hasSavedUser()) {
            String str = new Gson().toJson(getCurrentUser());
            PreferenceHelper.put(BaseApplication.getAppContext(), "user", str);
        }
    }

    private static void syncUserInfo(final Context context) {
        // Asks the reset-token endpoint, with the user-code parameters, for new IM credentials for
        // the current user.
        HttpRequest.request(ApiRequests.getInstance().resetNeteaseTokenUrl, ApiRequests.getInstance().userCodeParams(), false, new SimpleCallback<UserBean>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(UserBean userBean) {
                LogUtils.log(userBean);
                // Only a response carrying both id and token updates the cached user and retries
                // loginNim; these new values are set in memory only and not saved to preferences
                // here.
                if (userBean.getNeteaseUserId() != null && userBean.getNeteaseToken() != null) {
                    UserSession.getCurrentUser().setNeteaseUserId(userBean.getNeteaseUserId());
                    UserSession.getCurrentUser().setNeteaseToken(userBean.getNeteaseToken());
                    loginNim(context);
                }
            }
        });
    }


    /**
     * Reads account and token from the cached user at call time, so syncUserInfo must update the
     * cache before calling this again.
     */
    public static void loginNim(final Context context) {
        final String account = UserSession.getCurrentUser().getNeteaseUserId();
        final String token = UserSession.getCurrentUser().getNeteaseToken();
        // 登录
        LoginInfo info = new LoginInfo(account, token);
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtils.log("login success");

                // On success the account is published app-wide and the credentials are stored
                // through AccountUtil before the notification settings are applied.
                AppState.setAccount(account);
                saveNimCredentials(account, token);

                // 初始化消息提醒
                initNotificationConfig();
            }

            @Override
            public void onFailed(int code) {
                // Example: saveLoginSession leaves loginAttempts at 1, so a first 302 raises it to
                // 2 and refreshes, a second raises it to 3 and refreshes, and a third failure
                // stops; other codes and exceptions are only logged.
                if (code == 302 || code == 404) {
                    LogUtils.log("帐号或密码错误");
                    if (loginAttempts < 3) {
                        loginAttempts++;
                        syncUserInfo(context);
                    }
                } else {
                    LogUtils.log("云信登录失败" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.log("云信登录异常" + exception.getMessage());
            }
        });
    }

    private static void saveNimCredentials(String account, String token) {
        AccountUtil.saveAccount(account);
        AccountUtil.saveToken(token);
    }

    private static void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(NotificationPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = NotificationPreferences.getStatusConfig();
        // Falls back to the app default config when none is stored or it has no notification
        // entrance, and saves that default so later logins reuse it.
        if (statusBarNotificationConfig == null || statusBarNotificationConfig.notificationEntrance == null) {
            statusBarNotificationConfig = AppState.getNotificationConfig();
            NotificationPreferences.setStatusConfig(statusBarNotificationConfig);
        }

        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    public static void saveLoginSession(final Context context, final UserBean userBean, String pwd) {
        // Resets the retry budget for this login; starting at 1 against the cap of 3 in loginNim
        // allows two token refreshes.
        loginAttempts = 1;
        LogUtils.log(userBean);
        // A null bean does nothing, leaving any previous session in place.
        if (userBean != null) {
            currentUser = userBean;
            String userStr = new Gson().toJson(currentUser);
            // Writing the JSON first makes hasSavedUser true, which saveUser requires before it
            // writes.
            PreferenceHelper.put(context, "user", userStr);
            saveUser();
            // The IM login runs asynchronously and only with both credentials; the rest of the
            // setup below does not wait for it.
            if (currentUser.getNeteaseUserId() != null && currentUser.getNeteaseToken() != null) {
                loginNim(context);
            }
            PreferenceHelper.put(context, "pwd", pwd);
            AccountUtil.saveMobile(UserSession.getCurrentUser().getMobile());

            // Every later EasyHttp request carries these two headers until logout2 sets userCode
            // to guest and removes clientId.
            com.zhouyou.http.EasyHttp.getInstance().getCommonHeaders().put("userCode", currentUser.getUserCode());
            com.zhouyou.http.EasyHttp.getInstance().getCommonHeaders().put("clientId", currentUser.getClientId());

            addPushAlias(context, currentUser.getUserCode());
        }
    }

    /**
     * Replaces and persists the user but, unlike saveLoginSession, touches no IM, header or push
     * state; null is ignored.
     */
    public static void setCurrentUser(UserBean userBean) {
        if (userBean != null) {
            currentUser = userBean;
            String userStr = new Gson().toJson(getCurrentUser());
            PreferenceHelper.put(BaseApplication.getAppContext(), "user", userStr);
        }
    }

    /**
     * The presence of the key, not its content, decides whether a session is considered saved.
     */
    public static boolean hasSavedUser() {
        return PreferenceHelper.contains(BaseApplication.getAppContext(), "user");
    }

    /**
     * 强制退出，清空缓存
     */
    public static void logout2() {
        // 注销友盟别名
        removePushAlias(BaseApplication.getCurrentActivity(), getCurrentUser().getUserCode());

        // Clears the PreferenceHelper store, which also removes the "pwd" entry written at login;
        // the alias removal above runs first because it still needs the user code.
        PreferenceHelper.clear(BaseApplication.getAppContext());
        // With the cache null and the "user" key gone, later getCurrentUser calls return a fresh
        // empty bean.
        currentUser = null;
        AccountUtil.saveToken("");
        AccountUtil.saveAccount("");

        // The IM and drop-state teardown is posted to mainHandler, so it runs after this method
        // returns rather than inline.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                NimUIKit.logout();
                AppState.clearAccount();
                DropManager.getInstance().destroy();
                NIMClient.getService(AuthService.class).logout();
            }
        });

        com.zhouyou.http.EasyHttp.getInstance().getCommonHeaders().put("userCode", "guest");
        com.zhouyou.http.EasyHttp.getInstance().getCommonHeaders().remove("clientId");
    }


    /**
     * Tests the same "user" key through the activity context; when it is missing, opens
     * LoginActivity with isHD set and returns false so the caller can stop.
     */
    public static boolean checkLoggedIn(Activity activity) {
        boolean hasSavedUser = PreferenceHelper.contains(activity, "user");
        if (!hasSavedUser) {
            Bundle b = new Bundle();
            b.putBoolean("isHD", true);
            IntentUtil.startActivityWithExtras(activity, LoginActivity.class, b);
            return false;
        }
        return true;
    }


    private static void removePushAlias(Context context, String aliasCode) {
        // Empty or null codes are skipped, which covers the empty bean returned after logout.
        if (TextUtils.isEmpty(aliasCode)) return;

        PushAgent.getInstance(context).deleteAlias(aliasCode, "ZSD-ZJS", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                LogUtils.log("友盟设备alias删除", b + s);
            }
        });
    }

    private static void addPushAlias(final Context context, String aliasCode) {
        if (TextUtils.isEmpty(aliasCode)) return;

        // The result callback is posted to mainHandler before it is logged.
        PushAgent.getInstance(context).addAlias(aliasCode, "ZSD-ZJS", new UTrack.ICallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log("友盟设备alias绑定", isSuccess + message);
                    }
                });
            }
        });
    }


    public static void showForceLogoutDialog(final String message) {
        // Posting to the main looper lets logout and the dialog run on the UI thread whichever
        // thread reports the forced logout.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The session is cleared before the dialog shows, so the user is already logged
                // out even if the button is never tapped.
                UserSession.logout2();
                // dialog
                EasyAlertDialogHelper.showOneButtonDiolag(BaseApplication.getCurrentActivity(), null, message, null, false,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens LoginActivity in guest mode, then finishes every
                                        // stacked activity except the login one.
                                        Intent intent = new Intent(BaseApplication.getCurrentActivity(), LoginActivity.class);
                                        intent.putExtra("guest", true);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        BaseApplication.getCurrentActivity().startActivity(intent);

                                        ActivityStack.getInstance().finishAllExceptLogin();
                                    }
                                });

            }
        });
    }
}
