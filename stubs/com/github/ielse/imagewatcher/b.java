// Stand-in for ImageWatcher's ImageWatcherHelper (called by its obfuscated name b): puts an
// ImageWatcher over the activity's content and shows the tapped image of a group.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class b {
    private final Activity activity;
    private final ImageWatcher watcher;

    private b(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        watcher = new ImageWatcher(activity);
        watcher.setLoader(loader);
    }

    /**
     * with(activity, loader)
     */
    public static b a(Activity activity, ImageWatcher.Loader loader) {
        return new b(activity, loader);
    }

    /**
     * setTranslucentStatus: the watcher here covers the content view only, so the status bar is
     * left as it is.
     */
    public b b(int translucentStatus) {
        return this;
    }

    /**
     * setErrorImageRes
     */
    public b a(int errorImageRes) {
        watcher.setErrorImageRes(errorImageRes);
        return this;
    }

    /**
     * setOnStateChangedListener
     */
    public b a(ImageWatcher.o listener) {
        watcher.setOnStateChangedListener(listener);
        return this;
    }

    /**
     * show: the image group's keys are the positions in urlList.
     */
    public void a(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        if (watcher.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(watcher,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int index = imageGroup.indexOfValue(clicked);
        watcher.show(index < 0 ? 0 : imageGroup.keyAt(index), urlList);
    }

    /**
     * handleBackPressed
     *
     * @return whether the back press closed the viewer
     */
    public boolean b() {
        return watcher.hide();
    }
}
