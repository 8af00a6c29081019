/*
 * Sets up process-wide state when the app process starts. onCreate stores the context and tracks
 * the foreground activity through lifecycle callbacks. It then starts InitializeService and hands
 * AppState a notification config whose tap opens MainActivity. It also registers the order and
 * quote message cards and two chat actions with NimUIKit, and puts userCode and clientId into the
 * EasyHttp common headers. The stored context and activity are read back through the static
 * getters; getCurrentActivity returns null when no activity is alive.
 */
package com.syrelia.zjsmerchant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.syrelia.zjsmerchant.activity.MainActivity;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.service.InitializeService;
import com.zhouyou.http.EasyHttp;

import unnamed.OrderAttachment;
import unnamed.OrderMessageViewHolder;
import unnamed.QuoteAttachment;
import unnamed.QuoteMessageViewHolder;
import unnamed.SelectOrderAction;

/**
 * 应用入口：记录当前页面，启动初始化服务，设置云信通知、订单消息卡片、聊天页操作和请求的公共参数。
 */
public class BaseApplication extends Application {
    private static Context appContext;
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that AppState.getAppContext and later code can reach the context
        // statically.
        appContext = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on create as well as on resume, so an activity is known as current even
                // before it resumes.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is still the current one. When going
                // back, the revealed activity resumes before the old one is destroyed, so clearing
                // unconditionally would lose it.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        InitializeService.start(this);
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // Tapping an IM status-bar notification opens MainActivity.
        config.notificationEntrance = MainActivity.class;
        AppState.init(config);
        // Each custom attachment class is drawn by its own view holder in the chat list.
        NimUIKit.registerMsgItemViewHolder(OrderAttachment.class, OrderMessageViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(QuoteAttachment.class, QuoteMessageViewHolder.class);
        // 聊天页的发送询价单、发送订单
        SessionCustomization chatCustomization = new SessionCustomization();
        // Two instances of the same action, told apart only by the boolean flag.
        chatCustomization.actions.add(new SelectOrderAction(true));
        chatCustomization.actions.add(new SelectOrderAction(false));
        NimUIKit.setCommonP2PSessionCustomization(chatCustomization);
        // 公共参数：已登录用户的userCode和clientId，未登录为游客
        EasyHttp.getInstance().getCommonHeaders().put("userCode",
                UserSession.hasSavedUser() ? UserSession.getCurrentUser().getUserCode() : "guest");
        // A guest gets userCode "guest" and no clientId header at all.
        if (UserSession.hasSavedUser()) {
            EasyHttp.getInstance().getCommonHeaders().put("clientId", UserSession.getCurrentUser().getClientId());
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
