/*
 * Stand-in for the Light effects SDK's engine (org.light.LightEngine), a GPU renderer of beauty,
 * filter and sticker effects that is not rebuilt here. Only the members the app calls. Its licence
 * check always refuses: there is no licence service on this machine.
 */
package org.light;

import android.content.Context;

public class LightEngine {

    /** Checks the SDK licence; always refused here (-2: licence not accepted). */
    public static int initAuth(Context context, String licencePath, String appId, String appEntry) {
        return -2;
    }
}
