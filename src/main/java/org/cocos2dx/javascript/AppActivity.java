/*
 * Creates the analytics and ad wrappers once the activity exists and keeps the activity in a
 * static field, because the game's calls arrive at static methods with no instance, and the ad
 * shows need an Activity. Every query returns what the TTWrapper singleton reports, so the ad
 * state lives there and not here.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity: it starts the analytics account and the ad loaders. The game's scripts reach
 * the wrappers only through its public static methods, which the engine's bridge calls by name.
 */
public class AppActivity extends Activity {

    /**
     * Null until the first onCreate, so a show called before it passes null to TTWrapper; each
     * later activity replaces it.
     */
    private static AppActivity sActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        TalkingDataWrapper.getInstance().init(this);
        TTWrapper.getInstance().init(this);
    }

    public static void showRewardedVideo() {
        TTWrapper.getInstance().showRewardedVideo(sActivity);
    }

    public static boolean isRewardVideoLoaded() {
        return TTWrapper.getInstance().isRewardVideoLoaded();
    }

    /**
     * AdsTest reads 0 while a shown video plays, 1 after it played through, and -1 after an early
     * close.
     */
    public static int isSendReward() {
        return TTWrapper.getInstance().isSendReward();
    }

    public static void showInterstitialAd() {
        TTWrapper.getInstance().showInterstitialAd(sActivity);
    }

    public static boolean isInterstitialAdLoaded() {
        return TTWrapper.getInstance().isInterstitialAdLoaded();
    }

    public static void loadFullScreenVideoAd(String codeId, int orientation) {
        TTWrapper.getInstance().loadFullScreenVideoAd(codeId, orientation, sActivity);
    }

    public static void showFullScreenVideoAd() {
        TTWrapper.getInstance().showFullScreenVideoAd(sActivity);
    }

    public static boolean isFullScreenVideoAdLoaded() {
        return TTWrapper.getInstance().isFullScreenVideoAdLoaded();
    }

    public static void setLevel(int level) {
        TalkingDataWrapper.getInstance().setLevel(level);
    }
}
