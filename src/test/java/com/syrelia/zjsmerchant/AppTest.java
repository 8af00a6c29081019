package com.syrelia.zjsmerchant;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.syrelia.zjsmerchant.activity.GuideActivity;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.model.UserBean;
import com.syrelia.zjsmerchant.utils.SharedPrefUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.MockServer;
import unnamed.ClickUtils;
import unnamed.HttpRequest;

/**
 * Runs the app as its user does: from the launcher, against the backend replacement started once
 * for the whole run (each test starts from the seed again).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded merchant with an approved shop. */
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD_MD5 = "e10adc3949ba59abbe56e057f20f883e";

    @Before
    @SuppressWarnings("unchecked")
    public void startServer() throws Exception {
        if (System.getProperty("zjs.server.url") == null) {
            MockServer.start(0);
            System.setProperty("zjs.server.url", "http://127.0.0.1:" + MockServer.port() + MockServer.API_PATH);
            System.setProperty("zjs.wechat.url", "http://127.0.0.1:" + MockServer.port() + "/");
        } else {
            MockServer.reset();
        }
        setStatic(UserSession.class, "currentUser", null);
        // screens of earlier tests stay registered: each test starts with a fresh event bus
        setStatic(EventBus.class, "defaultInstance", null);
        // the IM stand-in keeps its sessions in memory: each test starts with none
        Field services = NIMClient.class.getDeclaredField("services");
        services.setAccessible(true);
        ((Map<Class<?>, Object>) services.get(null)).put(MsgService.class, new MsgService());
        resetClickGuard();
    }

    /** Waits until every request has been answered and its callback has run on the main thread. */
    protected static void settle() {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (HttpRequest.inFlight.get() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (HttpRequest.inFlight.get() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("requests still running");
    }

    /** Saves the seeded merchant the way a log-in does, so the launcher goes on to the main screen. */
    protected static void loginSeededMerchant() {
        UserBean user = new Gson().fromJson(MockServer.state.find("users", "mobile", MOBILE), UserBean.class);
        UserSession.saveLoginSession(RuntimeEnvironment.getApplication(), user, PASSWORD_MD5);
        SharedPrefUtil.putString(RuntimeEnvironment.getApplication(), "firstOpen", "haveOpen");
    }

    /** Starts the launcher and follows it to the screen it opens. */
    protected static <T extends Activity> T launch() {
        resetClickGuard();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        return next(guide);
    }

    /** Builds the screen the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail(from.getClass().getSimpleName() + " started nothing");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps a view; the app's guard against double launches (and ButterKnife's) is reset as time would. */
    protected static void click(View view) {
        resetClickGuard();
        view.performClick();
        settle();
    }

    /** Taps a view as a finger would: the tap goes to the view or the nearest clickable view above it. */
    protected static void press(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The app drops a screen start within 500 ms of the last one; a user takes longer. */
    protected static void resetClickGuard() {
        try {
            setStatic(ClickUtils.class, "lastClickTime", 0L);
            setStatic(DebouncingOnClickListener.class, "enabled", true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Types into a field as the user would. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the positive button of the latest alert dialog. */
    protected static void ok() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The row at the position, after the list has laid out all of its rows. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The texts a user sees on the screen, in layout order. */
    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
