// Stand-in for PageLayout (com.hankkin.pagelayout_java), under the obfuscated names the app calls:
// Builder `c`, retry listener `d`; a() content, c() empty, d() loading, e() retry, f() error.
package com.hankkin.pagelayout_java;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PageLayout extends FrameLayout {

    private View content;
    private View loading;
    private TextView empty;
    private TextView retry;
    private TextView error;

    public PageLayout(Context context) {
        super(context);
    }

    public interface d {
        void a();
    }

    public static class c {
        private final PageLayout page;
        private d listener;

        public c(Context context) {
            page = new PageLayout(context);
        }

        /** Puts the page in the content view's place in its parent. */
        public c a(Object content) {
            // Only a View is accepted here, and any other object fails the cast, unlike
            // PageLayout, which also takes an Activity or Fragment.
            View view = (View) content;
            page.content = view;
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(view);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                parent.removeView(view);
                parent.addView(page, index, params);
            }
            page.addView(view, new LayoutParams(-1, -1));
            return this;
        }

        /**
         * textId is ignored here, unlike PageLayout, which looks up that text view in the loading
         * layout.
         */
        public c b(int loadingLayout, int textId) {
            page.loading = LayoutInflater.from(page.getContext()).inflate(loadingLayout, page, false);
            page.addView(page.loading);
            return this;
        }

        public c a(d listener) {
            this.listener = listener;
            return this;
        }

        public PageLayout a() {
            page.empty = page.addText("暂无数据", null);
            page.retry = page.addText("加载失败，点击重试", listener);
            page.error = page.addText("网络异常，点击重试", listener);
            return page;
        }
    }

    private TextView addText(String text, final d listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(android.view.Gravity.CENTER);
        if (listener != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    d();
                    listener.a();
                }
            });
        }
        addView(view, new LayoutParams(-1, -1));
        return view;
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == shown ? VISIBLE : GONE);
        }
    }

    public void a() {
        show(content);
    }

    public void c() {
        show(empty);
    }

    public void d() {
        show(loading);
    }

    public void e() {
        show(retry);
    }

    public void f() {
        show(error);
    }
}
