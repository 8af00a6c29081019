// Stand-in for NetEase NIM UIKit's DropManager (drag-to-clear of unread badges); nothing to
// release here.
package com.netease.nim.uikit.common.ui.drop;

public class DropManager {
    private static final DropManager instance = new DropManager();

    public static DropManager getInstance() {
        return instance;
    }

    public void destroy() {
    }
}
