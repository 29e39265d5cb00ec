// Stand-in for the TalkingData game analytics SDK, whose server can't be had here: each call is
// written to the log instead of being sent.
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
    static final String TAG = "TalkingData";

    public static void init(Context context, String appId, String channelId) {
        Log.d(TAG, "init appId=" + appId + " channelId=" + channelId);
    }

    /** The device's ANDROID_ID, null where it has none. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void onEvent(String eventId, Map<String, String> eventData) {
        Log.d(TAG, "onEvent " + eventId + " " + eventData);
    }
}
