/*
 * Sets up with the OkWeb configuration and releases everything with destroy.
 */
package com.tencent.okweb.framework.core.manager;

public interface IWebInstanceManager {
    void destroy();
    void init(OkWebConfiguration config);
}
