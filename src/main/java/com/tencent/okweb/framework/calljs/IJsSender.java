/*
 * Sends answers to the page's JS; destroy releases the sender.
 */
package com.tencent.okweb.framework.calljs;

public interface IJsSender {
    void destroy();
    void notifyJs(JsCallBean jsCallBean);
}
