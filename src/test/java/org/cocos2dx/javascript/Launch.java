/*
 * Each call is split into a name and argument text, matched to one of AppActivity's own public
 * methods, given arguments converted to its parameter types and invoked without an instance. An
 * idle then lets its posted callbacks log before the result prints. The printed counter persists
 * across calls, so each batch of log lines holds only what appeared since the last batch.
 */
package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The start command: Robolectric, the host here, starts SDKApplication and AppActivity from the
 * manifest; then each call in the system property "calls" ("name(arg,arg);name()") goes to
 * AppActivity's static method of that name, as the game's scripts do, and its result and the log
 * lines it produced are printed. Run only when named: mvn -q test -Dtest=Launch -Dcalls="..."
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    private int printed = 0;

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        Host.idle();
        printLogs();
        // With no property, the single empty entry is skipped, so only the start's log prints.
        for (String call : System.getProperty("calls", "").split(";")) {
            call = call.trim();
            if (call.isEmpty()) {
                continue;
            }
            // For example, "loadFullScreenVideoAd(945000001,1)" gives the name
            // loadFullScreenVideoAd and inner "945000001,1"; a call with no parentheses gives
            // inner "".
            String name = call.replaceAll("\\(.*", "");
            String inner = call.substring(name.length()).replaceAll("^\\(|\\)$", "");
            Method method = find(name);
            if (method == null) {
                System.out.println(call + ": AppActivity has no method " + name);
                continue;
            }
            // Each argument is turned into its parameter's type, as the engine's bridge does.
            String[] args = inner.split(",", -1);
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Only int is parsed, after trimming, and a non-number throws
                // NumberFormatException; any other parameter gets the untrimmed text.
                values[i] = types[i] == int.class ? Integer.parseInt(args[i].trim()) : args[i];
            }
            Object result = method.invoke(null, values);
            Host.idle();
            System.out.println(call + (method.getReturnType() == void.class ? "" : " = " + result));
            printLogs();
        }
    }

    private static Method find(String name) {
        for (Method method : AppActivity.class.getMethods()) {
            // getMethods also lists Activity's inherited public methods; the declaring-class check
            // keeps calls to AppActivity's own.
            if (method.getName().equals(name) && method.getDeclaringClass() == AppActivity.class) {
                return method;
            }
        }
        return null;
    }

    private void printLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            System.out.println("    " + logs.get(printed).tag + ": " + logs.get(printed).msg);
        }
    }
}
