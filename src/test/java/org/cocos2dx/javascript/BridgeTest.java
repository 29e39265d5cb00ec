package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        idle();
        assertEquals(adEvents("945000001", "startLoad", "onCached"), Logs.of("TalkingData"));
        assertTrue(AppActivity.isFullScreenVideoAdLoaded());

        ShadowLog.clear();
        AppActivity.showFullScreenVideoAd();
        idle();
        assertEquals(adEvents("945000001", "onAdShow", "onVideoComplete", "onAdClose"), Logs.of("TalkingData"));
        assertFalse(AppActivity.isFullScreenVideoAdLoaded());

        AppActivity.loadFullScreenVideoAd("945000001", 1);
        idle();
        ShadowLog.clear();
        AppActivity.loadFullScreenVideoAd("", 1);
        idle();
        assertEquals(adEvents("", "startLoad", "onLoadError"), Logs.of("TalkingData"));
        assertTrue(AppActivity.isFullScreenVideoAdLoaded());
    }

    @Test
    public void setLevelReachesTheAccountOnlyAfterInit() throws Exception {
        Field instance = TalkingDataWrapper.class.getDeclaredField("tInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowLog.clear();
        AppActivity.setLevel(3);
        assertTrue(Logs.of("TalkingData").isEmpty());

        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.setLevel(7);
        assertTrue(Logs.of("TalkingData").contains("account ANONYMOUS level=7"));
    }
}
