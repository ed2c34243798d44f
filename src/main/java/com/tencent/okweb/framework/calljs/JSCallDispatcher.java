package com.tencent.okweb.framework.calljs;

import java.util.HashMap;

/**
 * Builds one answer to the page (callback name, error code, result values) and sends it through the
 * page's JS sender: JSCallDispatcher.with(sender).callback(cb).addResultKV(k, v).errCode(0).dispatcher().
 */
public class JSCallDispatcher {
    private final IJsSender mJsSender;
    private final JsCallBean mJsCallBean = new JsCallBean();

    private JSCallDispatcher(IJsSender jsSender) {
        mJsSender = jsSender;
        mJsCallBean.mResultMap = new HashMap<>();
    }

    public static JSCallDispatcher with(IJsSender jsSender) {
        return new JSCallDispatcher(jsSender);
    }

    public JSCallDispatcher callback(String callback) {
        mJsCallBean.mCallback = callback;
        return this;
    }

    public JSCallDispatcher errCode(int errCode) {
        mJsCallBean.mErrorCode = errCode;
        return this;
    }

    public JSCallDispatcher useOldFunc(boolean useOldFunc) {
        mJsCallBean.isUseOldFunc = useOldFunc;
        return this;
    }

    public JSCallDispatcher addResultKV(String key, Object value) {
        mJsCallBean.mResultMap.put(key, value);
        return this;
    }

    /**
     * Sends the answer; without a sender (the page is gone) nothing is sent.
     */
    public void dispatcher() {
        if (mJsSender != null) {
            mJsSender.notifyJs(mJsCallBean);
        }
    }
}
