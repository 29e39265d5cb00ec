/*
 * Checks the app and activity start through what the TalkingData log records: the manifest's
 * application class and its watcher, TalkingData's init with the resource ids, and the player
 * account, named by the device's ANDROID_ID or ANONYMOUS when it has none.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.superbyte.spring.taptap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartSetsWatcherAndStartsTalkingData() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class named in the manifest, so this checks the
        // manifest.
        assertTrue(app instanceof SDKApplication);
        assertNotNull(SDKApplication.sRefWatcher);
        assertTrue(Host.logs("TalkingData").contains("init appId=" + app.getString(R.string.talkingdata_app_id)
                + " channelId=" + app.getString(R.string.talkingdata_channel_id)));
    }

    @Test
    public void activityStartSetsAccountFromDeviceIdOrAnonymous() {
        Application app = RuntimeEnvironment.getApplication();
        String server = "gameServer=" + app.getString(R.string.talkingdata_channel_id);

        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(Host.logs("TalkingData").contains("setAccount ANONYMOUS"));
        assertTrue(Host.logs("TalkingData").contains("account ANONYMOUS " + server));

        // Robolectric's settings store now holds an ANDROID_ID, which TalkingDataGA.getDeviceId
        // reads for the second start.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "d3v1ce");
        ShadowLog.clear();
        Robolectric.buildActivity(AppActivity.class).setup();
        // With the log cleared, setting the account is the first TalkingData line of this start.
        assertEquals("setAccount d3v1ce", Host.logs("TalkingData").get(0));
        assertTrue(Host.logs("TalkingData").contains("account d3v1ce " + server));
    }
}
