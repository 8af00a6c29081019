/*
 * Base for fragments that defer their first data load until the fragment is actually shown, either
 * through the visibility hint or once its view exists while already visible. onCreateView resets
 * the per-view flags and inflates or reuses one cached content view. onViewCreated and
 * setUserVisibleHint then share firstLoad, cachedView and loaded to run attachToContent and
 * loadData once, and to report visibility through onVisibleChanged. A connectivity receiver
 * registered on the application context in onActivityCreated and removed in onDestroy routes
 * network state -1 to showNoNetwork. The show methods do nothing until attachToContent has built
 * pageLayout.
 */
package com.syrelia.zjsmerchant.common;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hankkin.pagelayout_java.PageLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.utils.NetworkUtils;
import com.syrelia.zjsmerchant.widget.GifLoadingDialog;

import unnamed.ApiRequests;
import unnamed.DialogProvider;

abstract public class BaseLazyFragment extends Fragment {
    Bundle savedState;


    /**
     * True until the first visible pass has attached the page layout and started loading; set
     * again by every onCreateView and onDestroy.
     */
    private boolean firstLoad;
    public ApiRequests dataManager;
    private View contentView;
    private LayoutInflater inflater;
    private boolean reuseView;
    /**
     * First view passed to onViewCreated after a reset; while it is null, setUserVisibleHint
     * treats the view as not yet created.
     */
    private View cachedView;
    private PageLayout pageLayout;
   /**
    * Records whether the last onVisibleChanged call reported visible, so a hide is reported only
    * after a show.
    */
   private boolean loaded;
    Unbinder unbinder;

    private IntentFilter connectivityFilter;
    private BroadcastReceiver connectivityReceiver;


    private void attachPageLayout(View childView) {
        if (childView == null) return;
        // The retry callback below checks the network first, so state -1 shows the no-network page
        // instead of calling loadData.
        pageLayout = new PageLayout.c(getActivity())
                .a((Object) childView)
                .b(R.layout.layout_loading_demo, R.id.tv_page_loading_demo)
                .a(new PageLayout.d() {
                    @Override
                    public void a() {
                        if (NetworkUtils.getNetworkState(getActivity()) == -1) {
                            showNoNetwork();
                            return;
                        }
                       loadData();
                    }
                }).a();
        pageLayout.d();
    }

    private void resetState() {
        firstLoad = true;
        loaded = false;
        cachedView = null;
        // Reuse becomes the default again after each reset, so a setReuseView(false) made before
        // onCreateView is overwritten there.
        reuseView = true;
    }

    private void registerNetworkReceiver() {
        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    int currentNetworkState = NetworkUtils.getNetworkState(context);
                    // States 1 and 0 need no action; only -1 switches to the no-network page, and
                    // any other value is ignored.
                    if (currentNetworkState == 1 || currentNetworkState == 0) {
                        return;
                    }

                    // -1 means no network is available
                    if (currentNetworkState == -1) {
                        showNoNetwork();
                        return;
                    }
                }
            }
        };
        // Registered on the application context, so onDestroy must unregister from that same
        // context.
        getActivity().getApplicationContext().registerReceiver(connectivityReceiver, connectivityFilter);
    }


    protected void setReuseView(boolean reuseView) {
        this.reuseView = reuseView;
    }

    public void hideKeyboard() {
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public Bundle getSavedState() {
        return savedState;
    }

    @LayoutRes
    abstract public int getLayoutId();


    protected boolean isLoaded() {
        return loaded;
    }

    protected void onVisibleChanged(boolean isVisible) {
    }

    abstract public void loadData();

    abstract public View getContentView();

    protected void attachToContent() {
        attachPageLayout(getContentView());
    }

    public void showContent() {
        if (null == pageLayout) return;
        pageLayout.a();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a repeated onActivityCreated from registering a second receiver.
        if (connectivityReceiver == null) {
            registerNetworkReceiver();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        // resetState clears cachedView and sets firstLoad, so every new view goes through the
        // first-load path again even though contentView itself is reused.
        resetState();
        dataManager = ApiRequests.getInstance();
        this.inflater = inflater;
        //缓存contentView
        if (null == contentView) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        } else {
            // A reused view may still belong to the old container, and adding a view that already
            // has a parent throws, so it is detached first.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (null != parent) {
                parent.removeView(contentView);
            }
        }
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connectivityReceiver != null) {
            getActivity().getApplicationContext().unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        resetState();
    }

    //解除ButterKnife绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, which binds again each time the view is recreated.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The order differs by direction so that isLoaded() reads true inside onVisibleChanged
        // both when hiding and when showing.
        if (hidden) {
            onVisibleChanged(!hidden);
            loaded = !hidden;
        } else {
            loaded = !hidden;
            onVisibleChanged(!hidden);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (null == cachedView) {
            cachedView = view;
            // setUserVisibleHint returns early while cachedView is null, so a fragment already
            // marked visible before its view existed gets its first load here.
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    attachToContent();
                    firstLoad = false;

                    if (NetworkUtils.getNetworkState(getActivity()) == -1) {
                        showNoNetwork();
                    } else {
                        loadData();
                    }

                }
                onVisibleChanged(true);
                loaded = true;
            }
        }
        // With reuse on, the super call receives the first cached view rather than the view passed
        // in.
        if (reuseView && null != cachedView) {
            view = cachedView;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public void showEmpty() {
        if (null == pageLayout) return;
        pageLayout.c();
    }

    public void showLoading() {
        if (null == pageLayout) return;
        pageLayout.d();
    }

    public void showError() {
        if (null == pageLayout) return;
        pageLayout.e();
    }

    public void showNoNetwork() {
        if (null == pageLayout) return;
        pageLayout.f();
    }

    public DialogProvider dialogProvider = new DialogProvider() {
        @Override
        public Dialog getDialog() {
            // A new dialog is built on each getDialog call.
            GifLoadingDialog dialog = new GifLoadingDialog(getActivity(), "", R.drawable.refresh, "GIF");
            return dialog;
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (null == cachedView) {
            return;
        }

        if (firstLoad && isVisibleToUser) {
            attachToContent();
            firstLoad = false;

            if (NetworkUtils.getNetworkState(getActivity()) == -1) {
                showNoNetwork();
            } else {
                loadData();
            }
        }

        if (isVisibleToUser) {
            onVisibleChanged(true);
            loaded = true;
        } else {
            // Hidden is reported only after a visible report, so an initial false hint triggers no
            // callback.
            if (loaded) {
                loaded = false;
                onVisibleChanged(false);
            }
        }
    }
}
