// Stand-in for an outside library class known here only by this obfuscated name: it tells a
// secondary process of the app from the main one and gives the app's watcher.
package com.c.a;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class a_2 {

    /** True in a process whose name differs from the package name. */
    public static boolean a(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                return !context.getPackageName().equals(process.processName);
            }
        }
        return false;
    }

    public static b a(Application application) {
        return new b();
    }
}
