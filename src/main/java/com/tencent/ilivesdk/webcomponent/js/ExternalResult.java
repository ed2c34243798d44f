package com.tencent.ilivesdk.webcomponent.js;

import com.tencent.okweb.framework.calljs.IJsSender;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;

/**
 * The host's answer to a page's external action: run once the host has done the action, it calls the
 * page's callback back with success.
 */
public class ExternalResult implements Runnable {
    private final String mCallback;
    private final IJsSender mJsSender;

    public ExternalResult(String callback, IJsSender jsSender) {
        mCallback = callback;
        mJsSender = jsSender;
    }

    @Override
    public void run() {
        JSCallDispatcher.with(mJsSender)
                .callback(mCallback)
                .errCode(0)
                .useOldFunc(false)
                .dispatcher();
    }
}
