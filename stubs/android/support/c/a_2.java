// Stand-in for an outside multi-dex installer, known here only by this obfuscated name.
package android.support.c;

import android.content.Context;

public class a_2 {

    /** Installs nothing: the app is a single dex here, so all its classes are already loaded. */
    public static void a(Context context) {
    }
}
