/*
 * On each connectivity-change broadcast, reads the current network state and passes it to a single
 * listener. The listener comes from the static BaseActivity.netListener at the moment the receiver
 * is constructed.
 */
package com.syrelia.zjsmerchant.brocastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.utils.NetworkUtils;

import unnamed.LogUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * Read once at construction; later changes to BaseActivity.netListener do not reach a receiver
     * that already exists.
     */
    public NetChangeListener listener = BaseActivity.netListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("NetBroadcastReceiver");
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = NetworkUtils.getNetworkState(context);
            // Copied to a local so the null check and the call use the same reference.
            NetChangeListener l = listener;
            // interface回调
            if (l != null) {
                l.onNetworkChanged(netWorkState);
            }
        }
    }

    // 自定义接口
    public interface NetChangeListener {
        void onNetworkChanged(int state);
    }


}
