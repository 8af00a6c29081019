/*
 * Runs one-time library setup on the IntentService worker thread instead of the caller's thread.
 * start() sends an explicit intent carrying ACTION_APP_CREATE. onHandleIntent matches that action
 * and calls initLibraries. initLibraries registers a logger adapter and then initializes the Album
 * picker with a Glide-backed loader and the device's default locale.
 */
package com.syrelia.zjsmerchant.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.syrelia.zjsmerchant.utils.GlideImageLoader;

import java.util.Locale;

import com.orhanobut.logger.PrettyFormatStrategy;
import unnamed.LogUtils;
import com.orhanobut.logger.AndroidLogAdapter;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class InitializeService extends IntentService {
    public static final String ACTION_UPDATE_STATUS = "com.syrelia.zjsmerchant.action.UPDATE_STATUS";

    public static final String ACTION_APP_CREATE = "com.syrelia.zjsmerchant.service.action.app.create";

    public static final String EXTRA_PARAM = "com.syrelia.zjsmerchant.service.extra.PARAM";

    /**
     * The name passed to the superclass names the worker thread that IntentService creates for
     * onHandleIntent.
     */
    public InitializeService() {
        super("InitializeService");
    }

    /**
     * Builds an explicit intent aimed at this service and tags it with ACTION_APP_CREATE, the only
     * action onHandleIntent acts on. Any context can start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_APP_CREATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent can be null, so it is checked before its action is read. An intent with any
        // action other than ACTION_APP_CREATE is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_APP_CREATE.equals(action)) {
                final String param = EXTRA_PARAM;
                initLibraries(param);
            }
        }
    }

    private void initLibraries(String param) {
        // The log format includes thread info, three stack frames per entry and the tag "zjslog".
        // The adapter that uses it is registered just below.
        PrettyFormatStrategy logFormat = PrettyFormatStrategy.newBuilder().showThreadInfo(true).methodCount(3).tag("zjslog").build();
        // 日志适配器不输出任何日志
        LogUtils.addAdapter(new AndroidLogAdapter(logFormat) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

        // 初始化相册选择库
        Album.initialize(AlbumConfig.newBuilder(getApplicationContext())
                .setAlbumLoader(new GlideImageLoader())
                .setLocale(Locale.getDefault())
                .build());
    }
}
