// Stand-in for the privacy-protection SDK's entry (com.tencent.qmethod.protection.api), the maker's privacy
// monitor, not rebuilt: the application context the monitors use: the running application.
package com.tencent.qmethod.protection.api;

import android.content.Context;

public class PrivacyProtection {
    private static volatile Context context;

    public static Context getApplicationContext() {
        Context c = context;
        if (c == null) {
            try {
                c = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                context = c;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return c;
    }
}
