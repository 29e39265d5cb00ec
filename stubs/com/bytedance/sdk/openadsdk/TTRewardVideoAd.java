// Stand-in for the ad SDK's rewarded video: a show plays it through to the end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in's ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * The real ad also calls onRewardVerify after a rewarded play; this stub never does.
     */
    public void showRewardVideoAd(Activity activity) {
        TTAdSdk.post("RewardVideoAd onAdShow", listener::onAdShow);
        TTAdSdk.post("RewardVideoAd onVideoComplete", listener::onVideoComplete);
        TTAdSdk.post("RewardVideoAd onAdClose", listener::onAdClose);
    }
}
