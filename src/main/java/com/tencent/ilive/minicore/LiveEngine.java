/*
 * An Engine bound to the Live service scope, built from a Context with a null second argument.
 */
package com.tencent.ilive.minicore;

import android.content.Context;

import com.tencent.livesdk.servicefactory.ServiceScope;

public class LiveEngine extends Engine {
    public LiveEngine(Context context) {
        super(context, null);
    }

    @Override
    public ServiceScope getScope() {
        return ServiceScope.Live;
    }
}
