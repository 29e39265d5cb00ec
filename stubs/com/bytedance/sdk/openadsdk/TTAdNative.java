// Stand-in for the ad SDK's loader: a slot with a code id gets a new stand-in ad, one without gets
// an error; every answer comes later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;
import android.util.Log;

public class TTAdNative {

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        if (!refused("loadRewardVideoAd", adSlot, listener)) {
            final TTRewardVideoAd ad = new TTRewardVideoAd();
            TTAdSdk.post("onRewardVideoAdLoad", () -> listener.onRewardVideoAdLoad(ad));
            TTAdSdk.post("onRewardVideoCached", listener::onRewardVideoCached);
        }
    }

    public void loadInteractionAd(AdSlot adSlot, final InteractionAdListener listener) {
        if (!refused("loadInteractionAd", adSlot, listener)) {
            final TTInteractionAd ad = new TTInteractionAd();
            TTAdSdk.post("onInteractionAdLoad", () -> listener.onInteractionAdLoad(ad));
        }
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        if (!refused("loadFullScreenVideoAd", adSlot, listener)) {
            final TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            TTAdSdk.post("onFullScreenVideoAdLoad", () -> listener.onFullScreenVideoAdLoad(ad));
            TTAdSdk.post("onFullScreenVideoCached", listener::onFullScreenVideoCached);
        }
    }

    /** Logs the request and answers a slot without a code id with an error. */
    private static boolean refused(String request, AdSlot adSlot, final ErrorListener listener) {
        // The real loader requests ads over the network and can fail in other ways; here an empty
        // code id is the only failure.
        Log.d(TTAdSdk.TAG, request + " codeId=" + adSlot.codeId);
        if (!TextUtils.isEmpty(adSlot.codeId)) {
            return false;
        }
        TTAdSdk.post("onError", () -> listener.onError(400, "empty code id"));
        return true;
    }
}
