/*
 * Starts AppActivity under Robolectric, where every ad callback goes through TTAdSdk.post onto the
 * main looper and arrives only at Host.idle(). The tests use reflection on TTWrapper's private
 * fields to read the cached ad and to fire listener events that a show never sends by itself.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.superbyte.spring.taptap.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A new TTWrapper, so that only the activity's start has loaded ads. */
    @Before
    public void start() throws Exception {
        // The field is static, so set(null, null) needs no owner; without this, the previous
        // test's wrapper would carry over.
        Host.field(TTWrapper.class, "tInstance").set(null, null);
        Robolectric.buildActivity(AppActivity.class).setup();
        Host.idle();
    }

    @Test
    public void rewardedVideoRewardsOnlyAFullPlayAndReloads() throws Exception {
        assertTrue(AppActivity.isRewardVideoLoaded());
        ShadowLog.clear();
        AppActivity.showRewardedVideo();
        // The show has only posted its callbacks, so the reward stays 0 until idle runs them.
        assertEquals(0, AppActivity.isSendReward());
        Host.idle();
        assertEquals(1, AppActivity.isSendReward());
        String videoId = RuntimeEnvironment.getApplication().getString(R.string.tt_video_id);
        // The whole play ran in one idle, and its close started a new load of the reward ad id
        // from resources.
        assertTrue(Host.logs("TTAdSdk").contains("loadRewardVideoAd codeId=" + videoId));
        assertTrue(AppActivity.isRewardVideoLoaded());

        // The player closes the next ad before its video completes.
        Field cached = Host.field(TTWrapper.class, "mttRewardVideoAd");
        // Calling onAdClose alone gives a close without onVideoComplete, which a show never
        // produces.
        Object listener = Host.field(TTRewardVideoAd.class, "listener").get(cached.get(TTWrapper.getInstance()));
        ((TTRewardVideoAd.RewardAdInteractionListener) listener).onAdClose();
        assertEquals(-1, AppActivity.isSendReward());
        Host.idle();

        // With no cached ad, the show must reach no ad call at all, and the reward reads 0 again.
        cached.set(TTWrapper.getInstance(), null);
        ShadowLog.clear();
        AppActivity.showRewardedVideo();
        Host.idle();
        assertEquals(0, AppActivity.isSendReward());
        assertTrue(Host.logs("TTAdSdk").isEmpty());
    }

    @Test
    public void interstitialShowsAndReloadsOnDismiss() throws Exception {
        Field cached = Host.field(TTWrapper.class, "mttInteractionAd");
        Object shown = cached.get(TTWrapper.getInstance());
        assertTrue(AppActivity.isInterstitialAdLoaded());
        AppActivity.showInterstitialAd();
        // The ad counts as used as soon as it is shown, before any callback has run.
        assertFalse(AppActivity.isInterstitialAdLoaded());
        Host.idle();
        assertTrue(Host.logs("TTAdSdk").contains("InteractionAd onAdShow"));
        assertTrue(Host.logs("TTAdSdk").contains("InteractionAd onAdDismiss"));
        assertTrue(AppActivity.isInterstitialAdLoaded());
        // A different cached object shows that the dismiss loaded a new ad instead of keeping the
        // shown one.
        assertNotSame(shown, cached.get(TTWrapper.getInstance()));
    }
}
