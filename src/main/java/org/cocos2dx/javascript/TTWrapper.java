/*
 * Loads and shows three kinds of TTAdSdk ads for AppActivity through one shared instance: rewarded
 * video, interstitial and full-screen video. init must run first: it creates one loader per ad
 * type and starts the rewarded and interstitial loads, while the full-screen ad loads only when
 * loadFullScreenVideoAd is called. Each successful load stores its ad in a field. The show methods
 * post to the UI thread, show that ad once and clear the field, so the matching loaded-check turns
 * false until the next load. Rewarded and interstitial ads reload themselves on close, and the
 * rewarded outcome is kept in isSendReward for polling.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.superbyte.spring.taptap.R;

public class TTWrapper {

    private static final String TAG = "TTWrapper";
    private static TTWrapper tInstance = null;
    /**
     * There is a separate loader for each ad type, and all are null until init runs, so init must
     * come before any load method.
     */
    private TTAdNative mTTVideoAdNative;
    private TTAdNative mTTFullAdNative;
    private TTAdNative mTTInterAdNative;
    /**
     * Holds the most recently loaded ad of each kind; null means nothing is ready to show, and a
     * show method sets the field back to null after showing.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTFullScreenVideoAd mttFullVideoAd;
    private TTInteractionAd mttInteractionAd;
    /**
     * Outcome of the last rewarded ad: 0 while pending (set when showing starts), 1 if it closed
     * after the video finished, -1 if it closed before.
     */
    private int isSendReward = 0;
    /**
     * Set by onVideoComplete and read in onAdClose; it is cleared at each show and each close.
     */
    private boolean rewardVideoComplete = false;
    boolean videoInUsing = true;
    /**
     * Becomes true on the first download progress report of a rewarded ad and false again when the
     * download goes idle.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so all
     * callers share the loaded ads and the reward state.
     */
    public static TTWrapper getInstance() {
        if (TTWrapper.tInstance == null) {
            TTWrapper.tInstance = new TTWrapper();
        }
        return TTWrapper.tInstance;
    }

    /**
     * Requests the SDK's permissions through the activity, builds the loaders from the application
     * context, then starts the first rewarded and interstitial loads with code ids from string
     * resources.
     */
    public void init(final AppActivity activity) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(activity);
        mTTVideoAdNative = ttAdManager.createAdNative(activity.getApplicationContext());
        mTTFullAdNative = ttAdManager.createAdNative(activity.getApplicationContext());
        mTTInterAdNative = ttAdManager.createAdNative(activity.getApplicationContext());
        // The orientation value 1 here matches the value onAdClose passes when it reloads.
        loadVideoAd(activity.getString(R.string.tt_video_id), 1, activity);
        loadInteractionAd(activity.getString(R.string.tt_interaction_id), activity);
    }

    //激励视频广告加载
    private void loadVideoAd(final String codeId, int orientation, final AppActivity activity) {
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();

        mTTVideoAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Load errors are ignored and mttRewardVideoAd keeps its value. The only reload
            // happens in onAdClose, so a failed load leaves isRewardVideoLoaded false until init
            // runs again.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is stored before its listeners are attached. The listeners capture
                // activity so that the reload after close can read the code id resource again.
                mttRewardVideoAd = ttRewardVideoAd;
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Example: if the user watches to the end, onVideoComplete sets the flag
                        // and close yields 1; if the user closes early, the flag stays false and
                        // close yields -1. The flag is then cleared and the next rewarded ad is
                        // requested.
                        if (rewardVideoComplete) {
                            isSendReward = 1;
                        } else {
                            isSendReward = -1;
                        }
                        rewardVideoComplete = false;
                        loadVideoAd(activity.getString(R.string.tt_video_id), 1, activity);
                    }

                    @Override
                    public void onVideoComplete() {
                        rewardVideoComplete = true;
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean verify, int amount, String name) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // This listener only tracks whether download progress has been reported; the other
                // download events are ignored.
                ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    //插屏加载
    private void loadInteractionAd(final String codeId, final AppActivity activity) {
        // The interstitial request asks for a 600 by 600 image size and, unlike the video
        // requests, sets no orientation.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();
        mTTInterAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            /**
             * 广告加载失败的回调
             * @param code 错误码
             * @param message 错误信息
             */
            @Override
            public void onError(int code, String message) {
                // A failure is only logged and no retry follows. isInterstitialAdLoaded stays
                // false until an earlier ad's dismissal or a new init triggers another load.
                Log.d(TAG, "InterError--:" + message);
            }

            /**
             * 插屏广告加载成功的回调
             * @param ad 插屏广告的对象
             */
            @Override
            public void onInteractionAdLoad(final TTInteractionAd ad) {
                mttInteractionAd = ad;
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    /**
                     * 插屏广告的点击回调
                     */
                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "被点击");
                    }

                    /**
                     * 插屏广告展示的回调
                     */
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "被展示");
                    }

                    /**
                     * 插屏广告消失的回调
                     */
                    @Override
                    public void onAdDismiss() {
                        Log.d(TAG, "插屏广告消失");
                        // Reloads with the same code id captured from the first call, so a new
                        // interstitial is requested after each dismissal.
                        loadInteractionAd(codeId, activity);  //消失后再次拉取广告
                    }
                });
                // The download listener, which only logs, is attached only when the interaction
                // type equals 4; ads of any other type get none.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            Log.d(TAG, "点击开始下载");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "下载中");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "下载暂停");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "下载失败");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d(TAG, "下载完成");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d(TAG, "安装完成");
                        }
                    });
                }
            }
        });
    }

    /**
     * The reward status is reset synchronously, before the UI-thread post, so polling isSendReward
     * right after this call returns 0. If no rewarded ad is loaded, nothing is shown and the
     * status stays 0.
     */
    void showRewardedVideo(final AppActivity activity) {
        isSendReward = 0;
        rewardVideoComplete = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mttRewardVideoAd != null) {
                        // The field is cleared after a successful show so the same ad object is
                        // not shown twice. If showRewardVideoAd throws, the catch below skips the
                        // clearing and the ad stays loaded.
                        mttRewardVideoAd.showRewardVideoAd(activity);
                        mttRewardVideoAd = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void showInterstitialAd(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mttInteractionAd != null) {
                        // Clearing the field makes isInterstitialAdLoaded false until onAdDismiss
                        // triggers the next load.
                        mttInteractionAd.showInteractionAd(activity);
                        mttInteractionAd = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Unlike the other two types, nothing here requests a new full-screen ad after showing; the
     * caller must call loadFullScreenVideoAd again.
     */
    void showFullScreenVideoAd(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mttFullVideoAd != null) {
                        mttFullVideoAd.showFullScreenVideoAd(activity);
                        mttFullVideoAd = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Callers can check this before showRewardedVideo, which shows nothing when it returns false.
     */
    boolean isRewardVideoLoaded() {
        return mttRewardVideoAd != null;
    }

    boolean isInterstitialAdLoaded() {
        return mttInteractionAd != null;
    }

    boolean isFullScreenVideoAdLoaded() {
        return mttFullVideoAd != null;
    }

    /**
     * Polled after a rewarded ad is shown: it returns 0 until the ad closes, then 1 or -1 as set
     * in onAdClose.
     */
    int isSendReward() {
        return isSendReward;
    }

    /**
     * Each stage of the request is reported through TalkingDataWrapper.addAdsEvent under this code
     * id, starting with startLoad before the request is sent. With code id "X" this becomes event
     * "mi-ads-X" with parameter event=startLoad.
     */
    public void loadFullScreenVideoAd(final String codeId, int orientation, final AppActivity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        //请求广告
        TalkingDataWrapper.getInstance().addAdsEvent(codeId, "startLoad");
        mTTFullAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                // On error the stored ad is left as it was, so an unshown ad from an earlier load
                // stays available.
                TalkingDataWrapper.getInstance().addAdsEvent(codeId, "onLoadError");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "FullVideoAd loaded");
                // Overwrites any earlier unshown full-screen ad.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "FullVideoAd show");
                        TalkingDataWrapper.getInstance().addAdsEvent(codeId, "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "FullVideoAd bar click");
                        TalkingDataWrapper.getInstance().addAdsEvent(codeId, "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "FullVideoAd close");
                        // Closing only logs and reports; no reload follows.
                        TalkingDataWrapper.getInstance().addAdsEvent(codeId, "onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "FullVideoAd complete");
                        TalkingDataWrapper.getInstance().addAdsEvent(codeId, "onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "FullVideoAd skipped");
                        TalkingDataWrapper.getInstance().addAdsEvent(codeId, "onSkippedVideo");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "FullVideoAd video cached");
                TalkingDataWrapper.getInstance().addAdsEvent(codeId, "onCached");
            }
        });
    }
}
