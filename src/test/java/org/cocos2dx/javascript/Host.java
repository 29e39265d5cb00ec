/*
 * Test helpers that drive Robolectric's main looper, read its captured log and open private
 * fields.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the tests ask of Robolectric, the host. */
class Host {

    /** Runs what is posted to the main thread, as the device would in its own time. */
    static void idle() {
        // Tasks posted while idling also run, which the tests rely on when a close starts a load
        // whose callbacks must arrive in the same call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under a tag since the test began or ShadowLog.clear(). */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        // getDeclaredField sees only fields the class itself declares; setAccessible opens private
        // and static ones.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
