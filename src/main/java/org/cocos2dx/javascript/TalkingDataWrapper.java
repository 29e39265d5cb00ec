/*
 * Keeps one TalkingData account for the device and reports level changes and ad events to
 * TalkingData. init creates the account, and setLevel does nothing until then. addAdsEvent calls
 * TalkingDataGA directly, so it works without init.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.superbyte.spring.taptap.R;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TalkingDataWrapper {

    private static TalkingDataWrapper tInstance = null;
    private TDGAAccount mAccount = null;

    public static TalkingDataWrapper getInstance() {
        if (TalkingDataWrapper.tInstance == null) {
            TalkingDataWrapper.tInstance = new TalkingDataWrapper();
        }
        return TalkingDataWrapper.tInstance;
    }

    public void init(AppActivity activity) {
        String deviceId = TalkingDataGA.getDeviceId(activity);
        // When no device id is available, the fixed id "ANONYMOUS" is used, so all such devices
        // share one account.
        if (deviceId == null) {
            deviceId = "ANONYMOUS";
        }
        this.mAccount = TDGAAccount.setAccount(deviceId);
        this.mAccount.setAccountType(TDGAAccount.AccountType.TYPE1);
        this.mAccount.setAccountName(deviceId);
        // The channel id resource fills the game server field.
        this.mAccount.setGameServer(activity.getString(R.string.talkingdata_channel_id));
        this.mAccount.setAge(0);
        this.mAccount.setGender(TDGAAccount.Gender.UNKNOW);
    }

    public void setLevel(int level) {
        if (this.mAccount != null) {
            this.mAccount.setLevel(level);
            Log.d("TalkingDataWrapper", "setLevel=" + level);
        }
    }

    public void addAdsEvent(String adId, String eventName) {
        Map<String, String> eventMap = new HashMap<String, String>();
        eventMap.put("event", eventName);
        // The event id is the prefix plus the ad id. For example, ad id "123" and event name
        // "onAdShow" give event "mi-ads-123" with the map {event=onAdShow}.
        TalkingDataGA.onEvent("mi-ads-" + adId, eventMap);
    }

}
