// Stand-in for ImageWatcher (com.github.ielse.imagewatcher): a full-screen pager over the images
// of a group, each loaded through the Loader; started at the tapped image.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    private final ViewPager pager;
    private Loader loader;
    private int errorImageRes;
    private o stateListener;
    private List<Uri> urlList;

    /**
     * Told of the viewer's opening and closing (onStateChangeUpdate, onStateChanged).
     */
    public interface o {
        /**
         * This stub never calls this method, since it plays no opening or closing animation;
         * ImageWatcher calls it with each animated value while the image moves between the
         * thumbnail and full screen.
         */
        void a(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionType);

        void a(ImageWatcher imageWatcher, int position, Uri uri, int state);
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback callback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setLoader(Loader loader) {
        this.loader = loader;
    }

    void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    void setOnStateChangedListener(o listener) {
        stateListener = listener;
    }

    void show(int position, List<Uri> urls) {
        urlList = urls;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page here is a plain ImageView with no pinch zoom or drag-to-close, both of
                // which ImageWatcher offers.
                final ImageView image = new ImageView(container.getContext());
                loader.load(container.getContext(), urlList.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        image.setImageResource(errorImageRes);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        setVisibility(VISIBLE);
        if (stateListener != null) stateListener.a(this, position, urlList.get(position), STATE_ENTER_DISPLAYING);
    }

    /**
     * @return whether the viewer was showing and is now closed
     */
    boolean hide() {
        if (getVisibility() != VISIBLE) return false;
        setVisibility(GONE);
        int position = pager.getCurrentItem();
        if (stateListener != null) stateListener.a(this, position, urlList.get(position), STATE_EXIT_HIDING);
        return true;
    }
}
