/*
 * Base for live cases: it keeps the service accessor given at construction and a context set by
 * onCreate. It resolves services through that accessor until onDestroy drops both references.
 */
package com.tencent.minisdk.livecase;

import android.content.Context;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;

public abstract class IBaseLiveCase {

    public Context context;

    private ServiceAccessor serviceAccessor;

    public IBaseLiveCase(ServiceAccessor serviceAccessor) {
        this.serviceAccessor = serviceAccessor;
    }

    public <T extends ServiceBaseInterface> T getService(Class<T> iface) {
        return serviceAccessor.getService(iface);
    }

    public void onCreate(Context context) {
        this.context = context;
    }

    /**
     * 清除保存的引用
     */
    public void onDestroy() {
        // getService must not be called after this point, because the accessor is then null.
        context = null;
        serviceAccessor = null;
    }
}
