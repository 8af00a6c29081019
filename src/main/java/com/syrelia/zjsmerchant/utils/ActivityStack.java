/*
 * Keeps one process-wide, ordered list of activities in push order, so the last element is the
 * top. push skips entries already present. Every closing method calls finish() on the activities
 * it drops. The two finishAllExcept methods clear the whole list, including the activity they
 * leave open, so that activity is tracked again only if it is pushed again. Only getTopActivity
 * synchronizes on the list.
 */
package com.syrelia.zjsmerchant.utils;

import android.app.Activity;

import com.syrelia.zjsmerchant.activity.GuideActivity;
import com.syrelia.zjsmerchant.activity.MainActivity;
import com.syrelia.zjsmerchant.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理已打开的Activity
 */
public class ActivityStack {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ActivityStack INSTANCE = new ActivityStack();
    private List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }


    /**
     * Duplicates are detected with contains(), so pushing the same instance twice keeps a single
     * entry.
     */
    public void push(Activity ac) {
        if (!activities.contains(ac)) {
            activities.add(ac);
        }
    }

    /**
     * A null argument does nothing. Otherwise the activity leaves the list first and is then
     * finished.
     */
    public void removeActivity(Activity ac) {
        if (ac != null) {
            activities.remove(ac);
            ac.finish();
        }
    }

    public boolean isGuideActivityTop() {
        // Requires at least one pushed activity, because it reads the element at size() - 1. The
        // check uses the exact class, so a subclass of GuideActivity does not count.
        if (activities != null && activities.get(activities.size() - 1).getClass().equals(GuideActivity.class)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every non-null entry whose exact class is not MainActivity is finished. The list is then
     * emptied, so a surviving MainActivity must be pushed again to be tracked.
     */
    public void finishAllExceptMain() {
        int len = activities.size();
        for (int i = 0; i < len; i++) {
            if (activities.get(i) != null && activities.get(i).getClass() != MainActivity.class) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }


    /**
     * Same pattern as finishAllExceptMain, but LoginActivity instances are the ones left running.
     * Afterwards the list is always empty.
     */
    public void finishAllExceptLogin() {
        int len = activities.size();
        for (int i = 0; i < len; i++) {
            if (activities.get(i) != null && activities.get(i).getClass() != LoginActivity.class) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }


    /**
     * Finishes every tracked activity and then ends the process with status 0. The list is never
     * cleared, because the process does not outlive this call.
     */
    public void exitApp() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        System.exit(0);
    }

    /**
     * 提供最顶层（最后入栈）的activity实例，栈为空时返回null
     */
    public Activity getTopActivity() {
        Activity mBaseActivity = null;
        synchronized (activities) {
            // Holds the last index, which is -1 when the list is empty. That value triggers the
            // null return.
            final int size = activities.size() - 1;
            if (size < 0) {
                return null;
            }
            mBaseActivity = activities.get(size);
        }
        return mBaseActivity;
    }


    /**
     * 关闭第一个属于该类的activity
     */
    public void finishActivity(Class<?> cls) {
        // Only the first activity whose exact class equals cls is closed. The method returns right
        // after the list is changed, so the iterator is never advanced past a modification, which
        // would raise ConcurrentModificationException. removeActivity then finds nothing left to
        // remove and only calls finish().
        if (activities != null) {
            Iterator<Activity> it = activities.iterator();
            while (it.hasNext()) {
                Activity activity = it.next();
                if (activity.getClass().equals(cls)) {
                    activities.remove(activity);
                    removeActivity(activity);
                    return;
                }
            }
        }
    }
}
