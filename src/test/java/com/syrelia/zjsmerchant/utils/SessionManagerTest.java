package com.syrelia.zjsmerchant.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** BaseActivity sends every screen of a process not started by the guide screen back to it. */
public class SessionManagerTest {

    @Test
    public void aNewProcessIsNotStartedUntilTheGuideSetsModeTwo() {
        assertEquals(-1, SessionManager.getInstance().getState());
        SessionManager.getInstance().setMode(2);
        assertEquals(2, SessionManager.getInstance().getState());
    }
}
