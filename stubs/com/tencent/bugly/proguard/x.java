// Stand-in for the crash SDK's obfuscated internal log (com.tencent.bugly.proguard.x): b(t) logs a throwable.
package com.tencent.bugly.proguard;

import android.util.Log;

public class x {
    public static boolean b(Throwable t) {
        Log.w("CrashReport", t);
        return true;
    }
}
