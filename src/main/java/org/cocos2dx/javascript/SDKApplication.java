/*
 * Sets up process-wide services when the Android application starts, before any activity is
 * created. TalkingData analytics and the TTAdSdk ad library are initialized from string resources
 * in onCreate, and TTWrapper later gets its ad manager from the SDK set up here.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.c.a.a_2;
import com.c.a.b;
import com.superbyte.spring.taptap.R;
import com.tendcloud.tenddata.TalkingDataGA;

public class SDKApplication extends Application {
    public static b sRefWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        // sRefWatcher is assigned only when this check returns false; otherwise it stays null, so
        // any reader must allow for null.
        if (!a_2.a((Context) this)) {
            sRefWatcher = a_2.a(this);
        }
        TalkingDataGA.init(this, getString(R.string.talkingdata_app_id), getString(R.string.talkingdata_channel_id));
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId(getString(R.string.tt_app_id))
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName(getString(R.string.app_name))
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程
                        .build());


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Android calls attachBaseContext before onCreate, so this call runs ahead of both SDK
        // initializations in onCreate.
        android.support.c.a_2.a(this);
    }
}
