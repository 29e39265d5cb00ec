// Stand-in for the ad SDK's interstitial: a show shows it, then it is dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTInteractionAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Every stand-in ad is of the download type, 4. */
    public int getInteractionType() {
        // Fixed here; the real SDK reports each ad's own interaction type.
        return 4;
    }

    /** The stand-in's ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showInteractionAd(Activity activity) {
        TTAdSdk.post("InteractionAd onAdShow", listener::onAdShow);
        TTAdSdk.post("InteractionAd onAdDismiss", listener::onAdDismiss);
    }
}
