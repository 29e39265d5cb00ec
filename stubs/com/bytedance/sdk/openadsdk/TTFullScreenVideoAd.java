// Stand-in for the ad SDK's full-screen video: a show plays it through to the end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The real ad can also be skipped, calling onSkippedVideo; this one never is.
     */
    public void showFullScreenVideoAd(Activity activity) {
        TTAdSdk.post("FullScreenVideoAd onAdShow", listener::onAdShow);
        TTAdSdk.post("FullScreenVideoAd onVideoComplete", listener::onVideoComplete);
        TTAdSdk.post("FullScreenVideoAd onAdClose", listener::onAdClose);
    }
}
