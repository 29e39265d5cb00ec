// Stand-in for the ad SDK's entry point: the real SDK and its ad service can't be had here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    static final String TAG = "TTAdSdk";
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig config) {
        Log.d(TAG, "init appId=" + config.appId);
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** As from the real service, callbacks come later on the main thread; each is logged. */
    static void post(final String event, final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d(TAG, event);
            callback.run();
        });
    }
}
