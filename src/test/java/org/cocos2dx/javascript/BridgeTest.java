/*
 * Drives AppActivity's static calls and compares what the TalkingData log records with the
 * expected lines: the full-screen video's ad events in order, and whether a level reaches the
 * player account.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * Builds the onEvent lines that TalkingDataGA logs for one ad code; for example,
     * adEvents("945000001", "startLoad") gives "onEvent mi-ads-945000001 {event=startLoad}".
     */
    private static List<String> adEvents(String codeId, String... events) {
        List<String> messages = new ArrayList<String>();
        for (String event : events) {
            messages.add("onEvent mi-ads-" + codeId + " {event=" + event + "}");
        }
        return messages;
    }

    @Test
    public void fullScreenVideoLoadsShowsOnceAndKeepsItOnFailedLoad() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLog.clear();
        AppActivity.loadFullScreenVideoAd("945000001", 1);
        Host.idle();
        assertEquals(adEvents("945000001", "startLoad", "onCached"), Host.logs("TalkingData"));
        assertTrue(AppActivity.isFullScreenVideoAdLoaded());

        ShadowLog.clear();
        AppActivity.showFullScreenVideoAd();
        Host.idle();
        assertEquals(adEvents("945000001", "onAdShow", "onVideoComplete", "onAdClose"), Host.logs("TalkingData"));
        assertFalse(AppActivity.isFullScreenVideoAdLoaded());

        // Loads a good ad first, so the failing load below has one to keep.
        AppActivity.loadFullScreenVideoAd("945000001", 1);
        Host.idle();
        ShadowLog.clear();
        AppActivity.loadFullScreenVideoAd("", 1);
        Host.idle();
        assertEquals(adEvents("", "startLoad", "onLoadError"), Host.logs("TalkingData"));
        // The empty code id made the load fail, yet the ad loaded before is still reported as
        // loaded.
        assertTrue(AppActivity.isFullScreenVideoAdLoaded());
    }

    @Test
    public void setLevelReachesTheAccountOnlyAfterInit() throws Exception {
        // Clears the static wrapper, so setLevel runs while none has been created.
        Host.field(TalkingDataWrapper.class, "tInstance").set(null, null);
        ShadowLog.clear();
        AppActivity.setLevel(3);
        assertTrue(Host.logs("TalkingData").isEmpty());

        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.setLevel(7);
        assertTrue(Host.logs("TalkingData").contains("account ANONYMOUS level=7"));
    }
}
