package com.tencent.falco.base.libapi;

import android.content.Context;

/**
 * A service of the live SDK: created by its builder, then onCreate; onDestroy when its scope ends.
 */
public interface ServiceBaseInterface {
    void onCreate(Context context);

    void clearEventOutput();

    void onDestroy();
}
