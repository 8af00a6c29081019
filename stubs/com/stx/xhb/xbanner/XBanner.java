// Stand-in for XBanner (com.stx.xhb.xbanner): a pager of banner images, each filled by the
// XBannerAdapter callback; turns to the next page every 5 s when auto-play is on.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Here the banner is itself the ViewPager and shows only images. The library's XBanner is a
 * RelativeLayout that holds its pager together with a point indicator and optional tip text.
 */
public class XBanner extends ViewPager {
    private static final long PLAY_INTERVAL = 5000;

    private final List<Object> data = new ArrayList<>();
    private boolean autoPlayAble = true;
    private OnItemClickListener onItemClickListener;
    private XBannerAdapter bannerAdapter;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            setCurrentItem((getCurrentItem() + 1) % data.size());
            postDelayed(this, PLAY_INTERVAL);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * loadImage: sets the callback that fills each page's image.
     */
    public void a(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    public void setBannerData(List<?> models) {
        data.clear();
        data.addAll(models);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (bannerAdapter != null) bannerAdapter.loadBanner(XBanner.this, data.get(position), image, position);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onItemClick(XBanner.this, data.get(position), image, position);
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
        removeCallbacks(playTask);
        if (autoPlayAble && data.size() > 1) postDelayed(playTask, PLAY_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
