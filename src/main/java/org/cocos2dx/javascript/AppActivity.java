package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity: it starts the analytics account and the ad loaders.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalkingDataWrapper.getInstance().init(this);
        TTWrapper.getInstance().init(this);
    }
}
