// Stand-in for NetEase NIM UIKit's BaseAction: a button under the chat's input box. The chat
// screen gives it the activity and hands it back the results of the request codes it made.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

public abstract class BaseAction {
    private final int titleId;
    private Activity activity;
    private int index;

    protected BaseAction(int iconResId, int titleId) {
        this.titleId = titleId;
    }

    public int getTitleId() {
        return titleId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setContainer(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * @return a request code that brings the result back to this action
     */
    protected int makeRequestCode(int requestCode) {
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
