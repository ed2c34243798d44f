/*
 * Creates the binding proxy that goes with a given web adapter.
 */
package com.tencent.okweb.framework.binding;

import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;

public interface BindingProxyCreator {
    IBindingProxy getBindingProxy(BaseWebAdapter webAdapter);
}
