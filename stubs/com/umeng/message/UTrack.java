// Stand-in for Umeng push SDK's UTrack (its callback type).
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
