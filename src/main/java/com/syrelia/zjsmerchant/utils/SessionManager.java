/*
 * Holds one process-wide launch-state integer in a singleton. It starts at -1, setMode overwrites
 * it and getState reads it.
 */
package com.syrelia.zjsmerchant.utils;

/**
 * 进程内的启动状态：-1 未经引导页启动，2 已由引导页启动
 */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    private int state = -1;

    public static SessionManager getInstance() {
        return instance;
    }

    public void setMode(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
