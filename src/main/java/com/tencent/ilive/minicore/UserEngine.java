/*
 * Engine that only names the user scope. MiniCoreImpl gives it the LiveEngine as parent, so
 * unmatched lookups move up there.
 */
package com.tencent.ilive.minicore;

import android.content.Context;

import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;

public class UserEngine extends Engine { public UserEngine(Context context, ServiceAccessor parentAccessor) {
    super(context, parentAccessor);
}

    @Override
    public ServiceScope getScope() {
        return ServiceScope.User;
    }
}
